/*
 * Fills two package-visible fields of an IxtarioFirebaseService after the object already exists,
 * rather than through its constructor. The instance holds one provider for a
 * SaveSharedPreferenceUseCase and one for a NotificationHelper. injectMembers pulls a value from
 * each and hands it to the matching static setter, which writes the field directly. The static
 * setters can also be called alone with values that are already resolved.
 */
package kz.ixtario.chocofoodapp.presentation.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper;

public final class IxtarioFirebaseService_MembersInjector implements MembersInjector<IxtarioFirebaseService> {
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public IxtarioFirebaseService_MembersInjector(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * Static route to the constructor, taking the same two providers.
   */
  public static MembersInjector<IxtarioFirebaseService> create(
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new IxtarioFirebaseService_MembersInjector(saveSharedPreferenceUseCaseProvider, notificationHelperProvider);
  }

  @Override
  public void injectMembers(IxtarioFirebaseService instance) {
    // Each injection asks both providers again, so whether the service shares these objects with
    // others depends on how the providers are scoped.
    injectSaveSharedPreferenceUseCase(instance, saveSharedPreferenceUseCaseProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null argument leaves the service holding null.
   */
  public static void injectSaveSharedPreferenceUseCase(IxtarioFirebaseService instance,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    instance.saveSharedPreferenceUseCase = saveSharedPreferenceUseCase;
  }

  public static void injectNotificationHelper(IxtarioFirebaseService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
