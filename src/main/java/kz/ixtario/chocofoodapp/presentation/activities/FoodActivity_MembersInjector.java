/*
 * Fills a FoodActivity's injectable fields from five providers. injectMembers resolves each
 * provider once per call and passes the presenter, Gson, authorization manager and logout receiver
 * to BaseActivity_MembersInjector for the inherited fields. It then writes the DeeplinkMapper into
 * FoodActivity's own deeplinkMapper field. The providers are fixed at construction, so one
 * injector can prepare any number of FoodActivity instances.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.LogoutReceiver;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.DeeplinkMapper;
import kz.ixtario.chocofoodapp.presentation.presenter.BaseActivityPresenter;

public final class FoodActivity_MembersInjector implements MembersInjector<FoodActivity> {
  private final Provider<BaseActivityPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<LogoutReceiver> logoutReceiverProvider;

  /**
   * Supplies the only field that FoodActivity declares for itself among those injected here.
   */
  private final Provider<DeeplinkMapper> deeplinkMapperProvider;

  public FoodActivity_MembersInjector(Provider<BaseActivityPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<DeeplinkMapper> deeplinkMapperProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.logoutReceiverProvider = logoutReceiverProvider;
    this.deeplinkMapperProvider = deeplinkMapperProvider;
  }

  public static MembersInjector<FoodActivity> create(
      Provider<BaseActivityPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<DeeplinkMapper> deeplinkMapperProvider) {
    return new FoodActivity_MembersInjector(presenterProvider, gsonProvider, authorizationManagerProvider, logoutReceiverProvider, deeplinkMapperProvider);
  }

  @Override
  public void injectMembers(FoodActivity instance) {
    // The order is inherited members first, then deeplinkMapper. A provider that throws leaves
    // every later field unassigned.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiverProvider.get());
    injectDeeplinkMapper(instance, deeplinkMapperProvider.get());
  }

  /**
   * This static setter lets the field be assigned without building an injector. It stores whatever
   * value it receives, null included, and it needs deeplinkMapper to stay visible from this
   * package.
   */
  public static void injectDeeplinkMapper(FoodActivity instance, DeeplinkMapper deeplinkMapper) {
    instance.deeplinkMapper = deeplinkMapper;
  }
}
