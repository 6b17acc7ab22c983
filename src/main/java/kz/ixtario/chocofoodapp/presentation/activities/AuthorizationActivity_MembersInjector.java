/*
 * Fills an AuthorizationActivity's injectable fields from five providers supplied at construction.
 * injectMembers pulls one value from each provider and passes the first four to
 * BaseActivity_MembersInjector for the inherited fields. It then sets the activity's own
 * getSharedPreferencesDataUseCase field directly. The providers are kept for the injector's whole
 * lifetime, so one injector can serve many activity instances, and each instance gets its own
 * round of get() calls.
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

public final class AuthorizationActivity_MembersInjector implements MembersInjector<AuthorizationActivity> {
  /**
   * Providers are stored instead of resolved values, so each injectMembers call asks each provider
   * again. Whether that returns a shared object or a new one depends on how that provider was
   * built.
   */
  private final Provider<BaseActivityPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<LogoutReceiver> logoutReceiverProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesDataUseCaseProvider;

  public AuthorizationActivity_MembersInjector(Provider<BaseActivityPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesDataUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.logoutReceiverProvider = logoutReceiverProvider;
    this.getSharedPreferencesDataUseCaseProvider = getSharedPreferencesDataUseCaseProvider;
  }

  public static MembersInjector<AuthorizationActivity> create(
      Provider<BaseActivityPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesDataUseCaseProvider) {
    return new AuthorizationActivity_MembersInjector(presenterProvider, gsonProvider, authorizationManagerProvider, logoutReceiverProvider, getSharedPreferencesDataUseCaseProvider);
  }

  @Override
  public void injectMembers(AuthorizationActivity instance) {
    // Inherited fields are set first, in this fixed order. If any get() call throws, every field
    // after it stays unset, including the activity's own use-case field.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiverProvider.get());
    injectGetSharedPreferencesDataUseCase(instance, getSharedPreferencesDataUseCaseProvider.get());
  }

  /**
   * This is public and static so the single field can be set without building an injector. It
   * writes the value exactly as given, including null. It compiles only while the activity field
   * is not private and stays reachable from this package.
   */
  public static void injectGetSharedPreferencesDataUseCase(AuthorizationActivity instance,
      GetSharedPreferenceDataUseCase getSharedPreferencesDataUseCase) {
    instance.getSharedPreferencesDataUseCase = getSharedPreferencesDataUseCase;
  }
}
