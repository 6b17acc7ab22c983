/*
 * Builds LoadingFragmentPresenter objects for dependency injection. It holds one javax.inject
 * Provider for each of the presenter's twelve constructor dependencies. create or the constructor
 * stores the providers. get asks each provider for a value and hands the twelve results to
 * newInstance, which calls the presenter's constructor directly. Between calls the factory keeps
 * only the final provider references, and every get call builds a new presenter.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.city.DatabaseAddCityItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseDeleteAllCitiesUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetUnauthorizedUserToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.ApiGetCities;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendNotificationSetting;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class LoadingFragmentPresenter_Factory implements Factory<LoadingFragmentPresenter> {
  /**
   * Each provider field is final, is set once in the constructor and is read only in get.
   * Resolution therefore always goes through the same provider objects for the factory's lifetime.
   */
  private final Provider<SendNotificationSetting> sendNotificationSettingProvider;

  private final Provider<GetUserHistoryUseCase> getUserHistoryUseCaseProvider;

  private final Provider<ApiGetCities> apiGetCitiesProvider;

  private final Provider<GetUnauthorizedUserToken> getUnauthorizedUserTokenProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<DatabaseAddCityItemsUseCase> databaseAddCityItemsUseCaseProvider;

  private final Provider<DatabaseDeleteAllCitiesUseCase> databaseDeleteAllCitiesUseCaseProvider;

  private final Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider;

  /**
   * The field name says ClearAllHistoryItem while its type is DatabaseClearHistoryUseCase. The
   * type decides what is injected, and the value fills the ninth slot in get and newInstance.
   */
  private final Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public LoadingFragmentPresenter_Factory(
      Provider<SendNotificationSetting> sendNotificationSettingProvider,
      Provider<GetUserHistoryUseCase> getUserHistoryUseCaseProvider,
      Provider<ApiGetCities> apiGetCitiesProvider,
      Provider<GetUnauthorizedUserToken> getUnauthorizedUserTokenProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<DatabaseAddCityItemsUseCase> databaseAddCityItemsUseCaseProvider,
      Provider<DatabaseDeleteAllCitiesUseCase> databaseDeleteAllCitiesUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // The constructor stores the arguments without null checks. A null provider shows up only when
    // get calls it, as a NullPointerException.
    this.sendNotificationSettingProvider = sendNotificationSettingProvider;
    this.getUserHistoryUseCaseProvider = getUserHistoryUseCaseProvider;
    this.apiGetCitiesProvider = apiGetCitiesProvider;
    this.getUnauthorizedUserTokenProvider = getUnauthorizedUserTokenProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.databaseAddCityItemsUseCaseProvider = databaseAddCityItemsUseCaseProvider;
    this.databaseDeleteAllCitiesUseCaseProvider = databaseDeleteAllCitiesUseCaseProvider;
    this.databaseAddAllHistoryItemsUseCaseProvider = databaseAddAllHistoryItemsUseCaseProvider;
    this.databaseClearAllHistoryItemUseCaseProvider = databaseClearAllHistoryItemUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public LoadingFragmentPresenter get() {
    // Java evaluates these twelve get calls left to right. If one provider throws, the providers
    // after it are never asked, no presenter is built and the exception reaches the caller. Every
    // call resolves all dependencies again. Whether each one comes back as a fresh object or a
    // shared one depends on how that provider is bound, not on this class.
    return newInstance(sendNotificationSettingProvider.get(), getUserHistoryUseCaseProvider.get(), apiGetCitiesProvider.get(), getUnauthorizedUserTokenProvider.get(), userProfileUseCaseProvider.get(), databaseAddCityItemsUseCaseProvider.get(), databaseDeleteAllCitiesUseCaseProvider.get(), databaseAddAllHistoryItemsUseCaseProvider.get(), databaseClearAllHistoryItemUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order and
   * returning a new factory that wraps them.
   */
  public static LoadingFragmentPresenter_Factory create(
      Provider<SendNotificationSetting> sendNotificationSettingProvider,
      Provider<GetUserHistoryUseCase> getUserHistoryUseCaseProvider,
      Provider<ApiGetCities> apiGetCitiesProvider,
      Provider<GetUnauthorizedUserToken> getUnauthorizedUserTokenProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<DatabaseAddCityItemsUseCase> databaseAddCityItemsUseCaseProvider,
      Provider<DatabaseDeleteAllCitiesUseCase> databaseDeleteAllCitiesUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new LoadingFragmentPresenter_Factory(sendNotificationSettingProvider, getUserHistoryUseCaseProvider, apiGetCitiesProvider, getUnauthorizedUserTokenProvider, userProfileUseCaseProvider, databaseAddCityItemsUseCaseProvider, databaseDeleteAllCitiesUseCaseProvider, databaseAddAllHistoryItemsUseCaseProvider, databaseClearAllHistoryItemUseCaseProvider, saveSharedPreferenceUseCaseProvider, getSharedPreferenceDataUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds a presenter from use cases the caller already holds, bypassing the providers entirely.
   * All twelve parameter types differ, so putting an argument in the wrong slot fails to compile
   * instead of silently mixing dependencies.
   */
  public static LoadingFragmentPresenter newInstance(SendNotificationSetting sendNotificationSetting,
      GetUserHistoryUseCase getUserHistoryUseCase, ApiGetCities apiGetCities,
      GetUnauthorizedUserToken getUnauthorizedUserToken, UserProfileUseCase userProfileUseCase,
      DatabaseAddCityItemsUseCase databaseAddCityItemsUseCase,
      DatabaseDeleteAllCitiesUseCase databaseDeleteAllCitiesUseCase,
      DatabaseAddAllHistoryItemsUseCase databaseAddAllHistoryItemsUseCase,
      DatabaseClearHistoryUseCase databaseClearAllHistoryItemUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase, LogoutUseCase logoutUseCase) {
    return new LoadingFragmentPresenter(sendNotificationSetting, getUserHistoryUseCase, apiGetCities, getUnauthorizedUserToken, userProfileUseCase, databaseAddCityItemsUseCase, databaseDeleteAllCitiesUseCase, databaseAddAllHistoryItemsUseCase, databaseClearAllHistoryItemUseCase, saveSharedPreferenceUseCase, getSharedPreferenceDataUseCase, logoutUseCase);
  }
}
