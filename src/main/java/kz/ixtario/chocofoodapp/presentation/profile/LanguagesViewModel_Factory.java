/*
 * Creates LanguagesViewModel instances for Dagger from three use-case providers, one for saving
 * shared preferences, one for reading them and one for sending the user's current locale. create
 * only stores the providers. Each get() resolves all three and passes them to newInstance, which
 * calls the view model constructor directly. Nothing is cached here, so every get() produces a new
 * view model.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class LanguagesViewModel_Factory implements Factory<LanguagesViewModel> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider;

  public LanguagesViewModel_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.sendUserCurrentLocaleUseCaseProvider = sendUserCurrentLocaleUseCaseProvider;
  }

  @Override
  public LanguagesViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order: save, read, then
    // locale sender.
    return newInstance(saveSharedPreferenceUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), sendUserCurrentLocaleUseCaseProvider.get());
  }

  public static LanguagesViewModel_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider) {
    return new LanguagesViewModel_Factory(saveSharedPreferenceUseCaseProvider, getSharedPreferenceUseCaseProvider, sendUserCurrentLocaleUseCaseProvider);
  }

  /**
   * Being static, this lets a caller that already holds the three use cases build the view model
   * without wrapping them in providers; the parameter order must match the LanguagesViewModel
   * constructor.
   */
  public static LanguagesViewModel newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      SendUserCurrentLocaleUseCase sendUserCurrentLocaleUseCase) {
    return new LanguagesViewModel(saveSharedPreferenceUseCase, getSharedPreferenceUseCase, sendUserCurrentLocaleUseCase);
  }
}
