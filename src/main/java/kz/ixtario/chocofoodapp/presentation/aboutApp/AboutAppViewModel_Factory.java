/*
 * Builds AboutAppViewModel instances for Dagger. The factory keeps two providers, and each get()
 * call asks both for a value and passes them to the static newInstance, save-preference use case
 * first, which calls the view model constructor.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class AboutAppViewModel_Factory implements Factory<AboutAppViewModel> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<FreedomUserUseCase> freedomUserUseCaseProvider;

  public AboutAppViewModel_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<FreedomUserUseCase> freedomUserUseCaseProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.freedomUserUseCaseProvider = freedomUserUseCaseProvider;
  }

  @Override
  public AboutAppViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a use case
    // depends only on what the providers return.
    return newInstance(saveSharedPreferenceUseCaseProvider.get(), freedomUserUseCaseProvider.get());
  }

  public static AboutAppViewModel_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<FreedomUserUseCase> freedomUserUseCaseProvider) {
    return new AboutAppViewModel_Factory(saveSharedPreferenceUseCaseProvider, freedomUserUseCaseProvider);
  }

  /**
   * The argument order matches the AboutAppViewModel constructor, and a caller that already holds
   * both use cases can build the view model here without a factory.
   */
  public static AboutAppViewModel newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      FreedomUserUseCase freedomUserUseCase) {
    return new AboutAppViewModel(saveSharedPreferenceUseCase, freedomUserUseCase);
  }
}
