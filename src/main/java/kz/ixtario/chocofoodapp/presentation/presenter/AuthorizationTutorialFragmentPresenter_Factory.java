/*
 * Creates AuthorizationTutorialFragmentPresenter instances for dagger by pulling a
 * SaveSharedPreferenceUseCase and a GetSharedPreferenceDataUseCase from two stored providers on
 * each get() call.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class AuthorizationTutorialFragmentPresenter_Factory implements Factory<AuthorizationTutorialFragmentPresenter> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  /**
   * Supplies the GetSharedPreferenceDataUseCase, which is passed second, after the save use case,
   * both in get() and in newInstance.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSaveSharedPreferenceUseCaseProvider;

  public AuthorizationTutorialFragmentPresenter_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSaveSharedPreferenceUseCaseProvider) {
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.getSaveSharedPreferenceUseCaseProvider = getSaveSharedPreferenceUseCaseProvider;
  }

  @Override
  public AuthorizationTutorialFragmentPresenter get() {
    // The save provider is queried before the read provider, and every call produces a fresh
    // presenter.
    return newInstance(saveSharedPreferenceDataUseCaseProvider.get(), getSaveSharedPreferenceUseCaseProvider.get());
  }

  /**
   * Static shortcut that returns a new factory over the same two providers.
   */
  public static AuthorizationTutorialFragmentPresenter_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSaveSharedPreferenceUseCaseProvider) {
    return new AuthorizationTutorialFragmentPresenter_Factory(saveSharedPreferenceDataUseCaseProvider, getSaveSharedPreferenceUseCaseProvider);
  }

  /**
   * Builds the presenter from ready dependencies without any provider, keeping the save-then-read
   * argument order of the presenter constructor.
   */
  public static AuthorizationTutorialFragmentPresenter newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      GetSharedPreferenceDataUseCase getSaveSharedPreferenceUseCase) {
    return new AuthorizationTutorialFragmentPresenter(saveSharedPreferenceDataUseCase, getSaveSharedPreferenceUseCase);
  }
}
