/*
 * Builds AdvertisementWebViewViewModel instances for Dagger from a provider of
 * GetSharedPreferenceDataUseCase. The provider is stored at construction. Each get() asks it for a
 * use case and passes that to newInstance(), which calls the view model constructor. Every call
 * therefore returns a separate view model.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class AdvertisementWebViewViewModel_Factory implements Factory<AdvertisementWebViewViewModel> {
  /**
   * Fixed in the constructor and read on every get().
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  public AdvertisementWebViewViewModel_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
  }

  @Override
  public AdvertisementWebViewViewModel get() {
    // The use case is resolved per request, so its sharing depends on the provider's scope.
    return newInstance(getSharedPreferenceUseCaseProvider.get());
  }

  public static AdvertisementWebViewViewModel_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    return new AdvertisementWebViewViewModel_Factory(getSharedPreferenceUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the use case.
   */
  public static AdvertisementWebViewViewModel newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    return new AdvertisementWebViewViewModel(getSharedPreferenceUseCase);
  }
}
