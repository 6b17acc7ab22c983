/*
 * Builds AddressSearchFragmentPresenter objects on demand for Dagger from twelve
 * javax.inject.Provider references, one for each use case the presenter's constructor takes. The
 * providers are captured once, through the public constructor or the static create method, and
 * kept in final fields with no other state. Each get() call asks every provider for a value
 * exactly once, in constructor-parameter order, and hands the twelve results to newInstance, which
 * calls the presenter constructor. Because newInstance always uses new, every get() returns a
 * distinct presenter, even when the providers hand back shared use-case objects.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.CheckCitySupportUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetCitiesNamesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetTitleBySlugUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.GetPinByTitleUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.OverridePinLocationAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

/**
 * Implements Dagger's Factory, which is itself a Provider, so this object can be injected wherever
 * a Provider of the presenter is expected.
 */
public final class AddressSearchFragmentPresenter_Factory implements Factory<AddressSearchFragmentPresenter> {
  /**
   * The fields hold providers rather than use cases, so nothing is resolved until get() runs.
   * Creating the factory never touches the use cases themselves.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<GetPinByTitleUseCase> getPinByTitleUseCaseProvider;

  private final Provider<OverridePinLocationAddressUseCase> overridePinLocationAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<SuggestAddressesUseCase> suggestAddressUseCaseProvider;

  private final Provider<GetAuthorizationToken> getAuthorizationTokenProvider;

  private final Provider<GeocodeUseCase> mGeocodeUseCaseProvider;

  private final Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider;

  private final Provider<GetTitleBySlugUseCase> getTitleBySlugUseCaseProvider;

  private final Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider;

  private final Provider<GetCitiesNamesUseCase> getCitiesNamesUseCaseProvider;

  private final Provider<CheckCitySupportUseCase> checkCitySupportUseCaseProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider fails with a
   * NullPointerException only when get() later dereferences it, not here. The parameter order
   * matches the field order and the order in which get() reads the fields.
   */
  public AddressSearchFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetPinByTitleUseCase> getPinByTitleUseCaseProvider,
      Provider<OverridePinLocationAddressUseCase> overridePinLocationAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<SuggestAddressesUseCase> suggestAddressUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GeocodeUseCase> mGeocodeUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider,
      Provider<GetTitleBySlugUseCase> getTitleBySlugUseCaseProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<GetCitiesNamesUseCase> getCitiesNamesUseCaseProvider,
      Provider<CheckCitySupportUseCase> checkCitySupportUseCaseProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.getPinByTitleUseCaseProvider = getPinByTitleUseCaseProvider;
    this.overridePinLocationAddressUseCaseProvider = overridePinLocationAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.suggestAddressUseCaseProvider = suggestAddressUseCaseProvider;
    this.getAuthorizationTokenProvider = getAuthorizationTokenProvider;
    this.mGeocodeUseCaseProvider = mGeocodeUseCaseProvider;
    this.databaseGetAllCitiesUseCaseProvider = databaseGetAllCitiesUseCaseProvider;
    this.getTitleBySlugUseCaseProvider = getTitleBySlugUseCaseProvider;
    this.saveSelectedCityUseCaseProvider = saveSelectedCityUseCaseProvider;
    this.getCitiesNamesUseCaseProvider = getCitiesNamesUseCaseProvider;
    this.checkCitySupportUseCaseProvider = checkCitySupportUseCaseProvider;
  }

  @Override
  public AddressSearchFragmentPresenter get() {
    // Java evaluates arguments left to right, so the twelve providers are called in this fixed
    // order, which matters if any provider has side effects. If one throws, the remaining
    // providers are not called and no presenter is created. Results are passed on unchecked, so a
    // null from a provider reaches the presenter constructor as null.
    return newInstance(getSharedPreferenceUseCaseProvider.get(), getPinByTitleUseCaseProvider.get(), overridePinLocationAddressUseCaseProvider.get(), checkAddressDataUseCaseProvider.get(), suggestAddressUseCaseProvider.get(), getAuthorizationTokenProvider.get(), mGeocodeUseCaseProvider.get(), databaseGetAllCitiesUseCaseProvider.get(), getTitleBySlugUseCaseProvider.get(), saveSelectedCityUseCaseProvider.get(), getCitiesNamesUseCaseProvider.get(), checkCitySupportUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and adds no caching. Two calls yield two independent
   * factories over the same providers.
   */
  public static AddressSearchFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetPinByTitleUseCase> getPinByTitleUseCaseProvider,
      Provider<OverridePinLocationAddressUseCase> overridePinLocationAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<SuggestAddressesUseCase> suggestAddressUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GeocodeUseCase> mGeocodeUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider,
      Provider<GetTitleBySlugUseCase> getTitleBySlugUseCaseProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<GetCitiesNamesUseCase> getCitiesNamesUseCaseProvider,
      Provider<CheckCitySupportUseCase> checkCitySupportUseCaseProvider) {
    return new AddressSearchFragmentPresenter_Factory(getSharedPreferenceUseCaseProvider, getPinByTitleUseCaseProvider, overridePinLocationAddressUseCaseProvider, checkAddressDataUseCaseProvider, suggestAddressUseCaseProvider, getAuthorizationTokenProvider, mGeocodeUseCaseProvider, databaseGetAllCitiesUseCaseProvider, getTitleBySlugUseCaseProvider, saveSelectedCityUseCaseProvider, getCitiesNamesUseCaseProvider, checkCitySupportUseCaseProvider);
  }

  /**
   * Builds a presenter directly from ready use-case instances, with no providers involved. get()
   * routes through here, so the constructor call is written in one place. Arguments bind by
   * position, so this order must match the presenter constructor's parameter list exactly.
   */
  public static AddressSearchFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      GetPinByTitleUseCase getPinByTitleUseCase,
      OverridePinLocationAddressUseCase overridePinLocationAddressUseCase,
      CheckAddressDataUseCase checkAddressDataUseCase,
      SuggestAddressesUseCase suggestAddressUseCase, GetAuthorizationToken getAuthorizationToken,
      GeocodeUseCase mGeocodeUseCase, DatabaseGetAllCitiesUseCase databaseGetAllCitiesUseCase,
      GetTitleBySlugUseCase getTitleBySlugUseCase,
      SaveSelectedCityUseCase saveSelectedCityUseCase,
      GetCitiesNamesUseCase getCitiesNamesUseCase,
      CheckCitySupportUseCase checkCitySupportUseCase) {
    return new AddressSearchFragmentPresenter(getSharedPreferenceUseCase, getPinByTitleUseCase, overridePinLocationAddressUseCase, checkAddressDataUseCase, suggestAddressUseCase, getAuthorizationToken, mGeocodeUseCase, databaseGetAllCitiesUseCase, getTitleBySlugUseCase, saveSelectedCityUseCase, getCitiesNamesUseCase, checkCitySupportUseCase);
  }
}
