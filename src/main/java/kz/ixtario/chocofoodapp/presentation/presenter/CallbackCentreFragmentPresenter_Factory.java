/*
 * Turns a single SaveSharedPreferenceUseCase provider into new CallbackCentreFragmentPresenter
 * instances for dagger, one for each get() call.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class CallbackCentreFragmentPresenter_Factory implements Factory<CallbackCentreFragmentPresenter> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  public CallbackCentreFragmentPresenter_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
  }

  @Override
  public CallbackCentreFragmentPresenter get() {
    // The provider is queried on every call, so whether presenters share one use case depends
    // entirely on that provider.
    return newInstance(saveSharedPreferenceUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, as a static method.
   */
  public static CallbackCentreFragmentPresenter_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    return new CallbackCentreFragmentPresenter_Factory(saveSharedPreferenceUseCaseProvider);
  }

  /**
   * Builds the presenter from an existing use case without going through the provider.
   */
  public static CallbackCentreFragmentPresenter newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    return new CallbackCentreFragmentPresenter(saveSharedPreferenceUseCase);
  }
}
