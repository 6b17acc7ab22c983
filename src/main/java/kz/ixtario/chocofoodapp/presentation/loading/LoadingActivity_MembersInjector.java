/*
 * Fills the injected fields of a LoadingActivity from five providers. injectMembers() first sets
 * the four fields declared by the base activity through BaseActivity_MembersInjector's static
 * setters. It then sets the activity's own notification helper through injectNotificationHelper().
 * Every injection calls each provider's get() once, so the activity receives whatever instance
 * each provider's binding yields at that moment.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.LogoutReceiver;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper;
import kz.ixtario.chocofoodapp.presentation.presenter.BaseActivityPresenter;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<BaseActivityPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<LogoutReceiver> logoutReceiverProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public LoadingActivity_MembersInjector(Provider<BaseActivityPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.logoutReceiverProvider = logoutReceiverProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<BaseActivityPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new LoadingActivity_MembersInjector(presenterProvider, gsonProvider, authorizationManagerProvider, logoutReceiverProvider, notificationHelperProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // The base activity's fields are set before the subclass field, in the order the providers
    // were passed. A provider that throws leaves every later field unset.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiverProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * This is a direct field write, so notificationHelper on LoadingActivity must be at least
   * package-visible. Being public and static, it can be called without an injector instance.
   */
  public static void injectNotificationHelper(LoadingActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
