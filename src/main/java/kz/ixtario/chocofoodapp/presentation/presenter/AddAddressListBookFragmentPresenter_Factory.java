/*
 * Supplies AddAddressListBookFragmentPresenter objects from four providers, one each for
 * GetSharedPreferenceDataUseCase, GetAuthorizationToken, SaveSelectedCityUseCase and
 * DatabaseGetAllCitiesUseCase. The constructor or create stores the providers. get resolves them
 * once per call, in field order, and passes the results to newInstance, which invokes the
 * presenter's constructor. Nothing but the provider references is kept between calls.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class AddAddressListBookFragmentPresenter_Factory implements Factory<AddAddressListBookFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<GetAuthorizationToken> getAuthorizationTokenProvider;

  private final Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider;

  private final Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider;

  public AddAddressListBookFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider) {
    // The providers are stored as given, with no null checks, and never reassigned.
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.getAuthorizationTokenProvider = getAuthorizationTokenProvider;
    this.saveSelectedCityUseCaseProvider = saveSelectedCityUseCaseProvider;
    this.databaseGetAllCitiesUseCaseProvider = databaseGetAllCitiesUseCaseProvider;
  }

  @Override
  public AddAddressListBookFragmentPresenter get() {
    // All four providers are asked left to right on every call. If, say, the authorization token
    // provider throws, the city providers after it are not called and no presenter is returned.
    // Repeated calls each build a separate presenter.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), getAuthorizationTokenProvider.get(), saveSelectedCityUseCaseProvider.get(), databaseGetAllCitiesUseCaseProvider.get());
  }

  public static AddAddressListBookFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider) {
    return new AddAddressListBookFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, getAuthorizationTokenProvider, saveSelectedCityUseCaseProvider, databaseGetAllCitiesUseCaseProvider);
  }

  /**
   * Takes already-resolved instances directly. Because the four parameter types differ, passing
   * them out of order does not compile.
   */
  public static AddAddressListBookFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetAuthorizationToken getAuthorizationToken, SaveSelectedCityUseCase saveSelectedCityUseCase,
      DatabaseGetAllCitiesUseCase databaseGetAllCitiesUseCase) {
    return new AddAddressListBookFragmentPresenter(getSharedPreferenceDataUseCase, getAuthorizationToken, saveSelectedCityUseCase, databaseGetAllCitiesUseCase);
  }
}
