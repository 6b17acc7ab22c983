/*
 * Supplies AboutApplicationFragmentPresenter objects from a single SaveSharedPreferenceUseCase
 * provider. The constructor or create stores the provider, and get resolves it and passes the
 * result to newInstance, which calls the presenter's constructor.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class AboutApplicationFragmentPresenter_Factory implements Factory<AboutApplicationFragmentPresenter> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  public AboutApplicationFragmentPresenter_Factory(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
  }

  @Override
  public AboutApplicationFragmentPresenter get() {
    // Asks the provider on every call, so each get returns a new presenter. A null provider fails
    // here, not when the factory is created.
    return newInstance(saveSharedPreferenceUseCaseProvider.get());
  }

  public static AboutApplicationFragmentPresenter_Factory create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    return new AboutApplicationFragmentPresenter_Factory(saveSharedPreferenceUseCaseProvider);
  }

  public static AboutApplicationFragmentPresenter newInstance(
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    return new AboutApplicationFragmentPresenter(saveSharedPreferenceUseCase);
  }
}
