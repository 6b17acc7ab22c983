/*
 * Fills four fields of a BaseActivity: the presenter, a Gson instance, the authorization manager
 * and the logout receiver. injectMembers fetches each value from its provider and writes it
 * through the matching static setter, in that order. The setters are public and static, so they
 * can also be called for an instance without going through this injector. BaseFragment's setter is
 * used that way by the SMS fragment injector.
 */
package kz.ixtario.chocofoodapp.presentation.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.LogoutReceiver;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.presenter.BaseActivityPresenter;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseActivityPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<LogoutReceiver> logoutReceiverProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<BaseActivityPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.logoutReceiverProvider = logoutReceiverProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseActivityPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider) {
    return new BaseActivity_MembersInjector(presenterProvider, gsonProvider, authorizationManagerProvider, logoutReceiverProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is asked anew per call, so two activities get the same object only if that
    // provider returns one.
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectLogoutReceiver(instance, logoutReceiverProvider.get());
  }

  /**
   * Direct field assignment: the target field must be visible from this package, and passing null
   * simply stores null.
   */
  public static void injectPresenter(BaseActivity instance, BaseActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(BaseActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAuthorizationManager(BaseActivity instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }

  public static void injectLogoutReceiver(BaseActivity instance, LogoutReceiver logoutReceiver) {
    instance.logoutReceiver = logoutReceiver;
  }
}
