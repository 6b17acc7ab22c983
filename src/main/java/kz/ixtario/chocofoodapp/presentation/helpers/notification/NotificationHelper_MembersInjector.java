/*
 * Sets the saveSharedPreferenceUseCase field on a NotificationHelper that already exists, taking
 * the value from a Dagger Provider. create wraps the provider once, and each injectMembers call
 * asks it for a value and passes it to the static setter. The setter assigns the field directly,
 * so the field must be reachable from this package.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class NotificationHelper_MembersInjector implements MembersInjector<NotificationHelper> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  public NotificationHelper_MembersInjector(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
  }

  public static MembersInjector<NotificationHelper> create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    return new NotificationHelper_MembersInjector(saveSharedPreferenceUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationHelper instance) {
    injectSaveSharedPreferenceUseCase(instance, saveSharedPreferenceUseCaseProvider.get());
  }

  /**
   * Static so that other injectors, or hand-written setup, can set the field without building this
   * object.
   */
  public static void injectSaveSharedPreferenceUseCase(NotificationHelper instance,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    instance.saveSharedPreferenceUseCase = saveSharedPreferenceUseCase;
  }
}
