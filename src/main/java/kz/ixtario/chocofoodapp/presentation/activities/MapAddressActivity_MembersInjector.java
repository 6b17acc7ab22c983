/*
 * Fills a MapAddressActivity's injectable fields from six providers. injectMembers asks each
 * provider once and passes the presenter, Gson, authorization manager and logout receiver to
 * BaseActivity_MembersInjector for the inherited fields. It then sets the activity's two own
 * shared-preference fields, the save use case first and the read use case second. Every provider
 * is fixed at construction, and no per-activity state is kept, so one injector can prepare many
 * activities.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.LogoutReceiver;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.BaseActivityPresenter;

public final class MapAddressActivity_MembersInjector implements MembersInjector<MapAddressActivity> {
  private final Provider<BaseActivityPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<LogoutReceiver> logoutReceiverProvider;

  /**
   * Supplies the use case stored in saveSharedPreferencesDataUseCase, the first of the two fields
   * the activity declares itself.
   */
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesDataUseCaseProvider;

  /**
   * Supplies the read use case for the activity's getSharedPreferenceUseCase field. Constructor
   * and create both take it as the final argument, after the save provider.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  public MapAddressActivity_MembersInjector(Provider<BaseActivityPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.logoutReceiverProvider = logoutReceiverProvider;
    this.saveSharedPreferencesDataUseCaseProvider = saveSharedPreferencesDataUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
  }

  public static MembersInjector<MapAddressActivity> create(
      Provider<BaseActivityPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<LogoutReceiver> logoutReceiverProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesDataUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    return new MapAddressActivity_MembersInjector(presenterProvider, gsonProvider, authorizationManagerProvider, logoutReceiverProvider, saveSharedPreferencesDataUseCaseProvider, getSharedPreferenceUseCaseProvider);
  }

  @Override
  public void injectMembers(MapAddressActivity instance) {
    // The four inherited fields are filled before the two subclass fields. If any get() call
    // throws, everything after it stays unset. For example, a failure in the save provider leaves
    // both shared-preference fields empty.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiverProvider.get());
    // The save use case is resolved and stored before the read use case. A failure here also means
    // the read provider is never called.
    injectSaveSharedPreferencesDataUseCase(instance, saveSharedPreferencesDataUseCaseProvider.get());
    injectGetSharedPreferenceUseCase(instance, getSharedPreferenceUseCaseProvider.get());
  }

  /**
   * This is public and static so the save field can be set on its own. It writes the given value
   * unchecked, null included, and needs the field to be non-private in this package.
   */
  public static void injectSaveSharedPreferencesDataUseCase(MapAddressActivity instance,
      SaveSharedPreferenceUseCase saveSharedPreferencesDataUseCase) {
    instance.saveSharedPreferencesDataUseCase = saveSharedPreferencesDataUseCase;
  }

  /**
   * This sets the read use case directly on the given instance, with the same visibility
   * requirement and no validation of the value.
   */
  public static void injectGetSharedPreferenceUseCase(MapAddressActivity instance,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    instance.getSharedPreferenceUseCase = getSharedPreferenceUseCase;
  }
}
