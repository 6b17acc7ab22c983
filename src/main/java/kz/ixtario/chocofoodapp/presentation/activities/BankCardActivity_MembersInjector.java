/*
 * Fills a BankCardActivity's injectable fields from five providers given to the constructor or to
 * create. Each injectMembers call asks every provider once. It routes the presenter, Gson,
 * authorization manager and logout receiver through BaseActivity_MembersInjector, which handles
 * the fields BankCardActivity inherits. It then stores the shared-preference use case in the
 * activity's own getSharedPreferencesUseCase field. The injector keeps no per-activity state, so
 * one instance can be reused across activities.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.LogoutReceiver;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.BaseActivityPresenter;

public final class BankCardActivity_MembersInjector implements MembersInjector<BankCardActivity> {
  private final Provider<BaseActivityPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<LogoutReceiver> logoutReceiverProvider;

  /**
   * Source of the one dependency owned by BankCardActivity itself rather than by its base class.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesUseCaseProvider;

  public BankCardActivity_MembersInjector(Provider<BaseActivityPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.logoutReceiverProvider = logoutReceiverProvider;
    this.getSharedPreferencesUseCaseProvider = getSharedPreferencesUseCaseProvider;
  }

  public static MembersInjector<BankCardActivity> create(
      Provider<BaseActivityPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesUseCaseProvider) {
    return new BankCardActivity_MembersInjector(presenterProvider, gsonProvider, authorizationManagerProvider, logoutReceiverProvider, getSharedPreferencesUseCaseProvider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    // Base-class fields come first and the subclass field comes last. An exception from any
    // provider stops the sequence and leaves the remaining fields unassigned.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiverProvider.get());
    injectGetSharedPreferencesUseCase(instance, getSharedPreferencesUseCaseProvider.get());
  }

  /**
   * This assigns the field directly, without checks, so a null value is stored as null. Making the
   * activity field private or moving it out of this package would stop this line from compiling.
   */
  public static void injectGetSharedPreferencesUseCase(BankCardActivity instance,
      GetSharedPreferenceDataUseCase getSharedPreferencesUseCase) {
    instance.getSharedPreferencesUseCase = getSharedPreferencesUseCase;
  }
}
