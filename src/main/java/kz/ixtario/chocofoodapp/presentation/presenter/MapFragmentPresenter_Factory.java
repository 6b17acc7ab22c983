/*
 * Builds a MapFragmentPresenter by implementing the Dagger Factory interface over fifteen
 * javax.inject.Provider sources, one per presenter constructor argument. The constructor, or the
 * static create wrapper, stores the providers once. Each later get() call asks every provider for
 * an instance, in a fixed order, and hands the results to newInstance, which calls the presenter
 * constructor. Nothing is cached here, so every get() returns a new presenter. Whether the use
 * cases inside are shared depends only on what each provider returns. newInstance can also be
 * called on its own with dependencies that are already resolved.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeReverseUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantLocationPinsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.SaveSelectedAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.CheckCitySupportUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetCitiesNamesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetTitleBySlugUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.GetPinInsidePolygonUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.InitializePoligonsUsecase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.OverridePinLocationAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class MapFragmentPresenter_Factory implements Factory<MapFragmentPresenter> {
  /**
   * Every provider field is final and set only in the constructor, so a single factory can serve
   * any number of get() calls without its sources changing between them.
   */
  private final Provider<OverridePinLocationAddressUseCase> overridePinLocationAddressUseCaseProvider;

  private final Provider<GetPinInsidePolygonUseCase> getPinInsidePolygonUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<InitializePoligonsUsecase> initializePoligonsUsecaseProvider;

  private final Provider<SaveSelectedAddressUseCase> saveSelectedAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * The m prefix on this field and on mGeocodeReverseUseCaseProvider carries through the
   * parameters of the constructor, create and newInstance. Java binds arguments by position,
   * though, so only the order has to match across those signatures, not the spelling.
   */
  private final Provider<GeocodeUseCase> mGeocodeUseCaseProvider;

  private final Provider<GetAuthorizationToken> getAuthorizationTokenProvider;

  private final Provider<GeocodeReverseUseCase> mGeocodeReverseUseCaseProvider;

  private final Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider;

  private final Provider<GetTitleBySlugUseCase> getTitleBySlugUseCaseProvider;

  private final Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider;

  private final Provider<GetCitiesNamesUseCase> getCitiesNamesUseCaseProvider;

  private final Provider<CheckCitySupportUseCase> checkCitySupportUseCaseProvider;

  private final Provider<GetRestaurantLocationPinsUseCase> getRestaurantLocationPinsUseCaseProvider;

  public MapFragmentPresenter_Factory(
      Provider<OverridePinLocationAddressUseCase> overridePinLocationAddressUseCaseProvider,
      Provider<GetPinInsidePolygonUseCase> getPinInsidePolygonUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<InitializePoligonsUsecase> initializePoligonsUsecaseProvider,
      Provider<SaveSelectedAddressUseCase> saveSelectedAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<GeocodeUseCase> mGeocodeUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GeocodeReverseUseCase> mGeocodeReverseUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider,
      Provider<GetTitleBySlugUseCase> getTitleBySlugUseCaseProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<GetCitiesNamesUseCase> getCitiesNamesUseCaseProvider,
      Provider<CheckCitySupportUseCase> checkCitySupportUseCaseProvider,
      Provider<GetRestaurantLocationPinsUseCase> getRestaurantLocationPinsUseCaseProvider) {
    // None of the providers is checked for null. A null provider is stored as it is and only fails
    // later, with a NullPointerException, when get() calls get() on it.
    this.overridePinLocationAddressUseCaseProvider = overridePinLocationAddressUseCaseProvider;
    this.getPinInsidePolygonUseCaseProvider = getPinInsidePolygonUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.initializePoligonsUsecaseProvider = initializePoligonsUsecaseProvider;
    this.saveSelectedAddressUseCaseProvider = saveSelectedAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.mGeocodeUseCaseProvider = mGeocodeUseCaseProvider;
    this.getAuthorizationTokenProvider = getAuthorizationTokenProvider;
    this.mGeocodeReverseUseCaseProvider = mGeocodeReverseUseCaseProvider;
    this.databaseGetAllCitiesUseCaseProvider = databaseGetAllCitiesUseCaseProvider;
    this.getTitleBySlugUseCaseProvider = getTitleBySlugUseCaseProvider;
    this.saveSelectedCityUseCaseProvider = saveSelectedCityUseCaseProvider;
    this.getCitiesNamesUseCaseProvider = getCitiesNamesUseCaseProvider;
    this.checkCitySupportUseCaseProvider = checkCitySupportUseCaseProvider;
    this.getRestaurantLocationPinsUseCaseProvider = getRestaurantLocationPinsUseCaseProvider;
  }

  /**
   * Each call goes back to the providers instead of reusing an earlier presenter. Two get() calls
   * therefore make two distinct MapFragmentPresenter objects and fifteen provider lookups each,
   * thirty in total.
   */
  @Override
  public MapFragmentPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in exactly this order.
    // If one of them throws, the providers after it are never asked and no presenter is built.
    return newInstance(overridePinLocationAddressUseCaseProvider.get(), getPinInsidePolygonUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), initializePoligonsUsecaseProvider.get(), saveSelectedAddressUseCaseProvider.get(), checkAddressDataUseCaseProvider.get(), mGeocodeUseCaseProvider.get(), getAuthorizationTokenProvider.get(), mGeocodeReverseUseCaseProvider.get(), databaseGetAllCitiesUseCaseProvider.get(), getTitleBySlugUseCaseProvider.get(), saveSelectedCityUseCaseProvider.get(), getCitiesNamesUseCaseProvider.get(), checkCitySupportUseCaseProvider.get(), getRestaurantLocationPinsUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same fifteen providers in the same order.
   * It returns a new factory on every call and shares nothing between factories.
   */
  public static MapFragmentPresenter_Factory create(
      Provider<OverridePinLocationAddressUseCase> overridePinLocationAddressUseCaseProvider,
      Provider<GetPinInsidePolygonUseCase> getPinInsidePolygonUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<InitializePoligonsUsecase> initializePoligonsUsecaseProvider,
      Provider<SaveSelectedAddressUseCase> saveSelectedAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<GeocodeUseCase> mGeocodeUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GeocodeReverseUseCase> mGeocodeReverseUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider,
      Provider<GetTitleBySlugUseCase> getTitleBySlugUseCaseProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<GetCitiesNamesUseCase> getCitiesNamesUseCaseProvider,
      Provider<CheckCitySupportUseCase> checkCitySupportUseCaseProvider,
      Provider<GetRestaurantLocationPinsUseCase> getRestaurantLocationPinsUseCaseProvider) {
    // The providers pass through unchanged and in declaration order. Reordering either signature
    // without the other would hand a provider to the wrong field wherever the types allow it.
    return new MapFragmentPresenter_Factory(overridePinLocationAddressUseCaseProvider, getPinInsidePolygonUseCaseProvider, getSharedPreferenceDataUseCaseProvider, initializePoligonsUsecaseProvider, saveSelectedAddressUseCaseProvider, checkAddressDataUseCaseProvider, mGeocodeUseCaseProvider, getAuthorizationTokenProvider, mGeocodeReverseUseCaseProvider, databaseGetAllCitiesUseCaseProvider, getTitleBySlugUseCaseProvider, saveSelectedCityUseCaseProvider, getCitiesNamesUseCaseProvider, checkCitySupportUseCaseProvider, getRestaurantLocationPinsUseCaseProvider);
  }

  /**
   * Builds the presenter straight from instances that are already resolved, with no provider
   * involved. get() funnels through here, so any change to the construction has to be made in this
   * method alone.
   */
  public static MapFragmentPresenter newInstance(
      OverridePinLocationAddressUseCase overridePinLocationAddressUseCase,
      GetPinInsidePolygonUseCase getPinInsidePolygonUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      InitializePoligonsUsecase initializePoligonsUsecase,
      SaveSelectedAddressUseCase saveSelectedAddressUseCase,
      CheckAddressDataUseCase checkAddressDataUseCase, GeocodeUseCase mGeocodeUseCase,
      GetAuthorizationToken getAuthorizationToken, GeocodeReverseUseCase mGeocodeReverseUseCase,
      DatabaseGetAllCitiesUseCase databaseGetAllCitiesUseCase,
      GetTitleBySlugUseCase getTitleBySlugUseCase, SaveSelectedCityUseCase saveSelectedCityUseCase,
      GetCitiesNamesUseCase getCitiesNamesUseCase, CheckCitySupportUseCase checkCitySupportUseCase,
      GetRestaurantLocationPinsUseCase getRestaurantLocationPinsUseCase) {
    // The argument order follows the presenter constructor's parameter order, which this method
    // and get() both depend on.
    return new MapFragmentPresenter(overridePinLocationAddressUseCase, getPinInsidePolygonUseCase, getSharedPreferenceDataUseCase, initializePoligonsUsecase, saveSelectedAddressUseCase, checkAddressDataUseCase, mGeocodeUseCase, getAuthorizationToken, mGeocodeReverseUseCase, databaseGetAllCitiesUseCase, getTitleBySlugUseCase, saveSelectedCityUseCase, getCitiesNamesUseCase, checkCitySupportUseCase, getRestaurantLocationPinsUseCase);
  }
}
