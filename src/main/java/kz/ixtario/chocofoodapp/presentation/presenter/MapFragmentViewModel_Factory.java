/*
 * Creates MapFragmentViewModel instances for Dagger from six providers: GetCurrentAddressFlow,
 * GeocodeReverseUseCaseSuspend, SuggestAddressesUseCaseSuspend, GetCityByCoordinatesSuspend,
 * GetSharedPreferenceDataUseCase and SaveAddressUseCase. create captures the providers once. Each
 * get call then asks every provider for a value in constructor order and passes the values to
 * newInstance, which alone calls the constructor. The factory holds no state beyond the providers,
 * so repeated get calls yield separate view model objects. Their dependencies may still be shared
 * if those bindings are scoped.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeReverseUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SaveAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCoordinatesSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class MapFragmentViewModel_Factory implements Factory<MapFragmentViewModel> {
  /**
   * Each provider field is final and set once in the constructor. A null provider passed in
   * surfaces as a NullPointerException only when get first dereferences it.
   */
  private final Provider<GetCurrentAddressFlow> currentAddressUseCaseProvider;

  private final Provider<GeocodeReverseUseCaseSuspend> mapGeocodeReverseUseCaseSuspendProvider;

  private final Provider<SuggestAddressesUseCaseSuspend> suggestAddressesUseCaseSuspendProvider;

  private final Provider<GetCityByCoordinatesSuspend> getCityByCoordinatesSuspendProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveAddressUseCase> saveAddressUseCaseProvider;

  public MapFragmentViewModel_Factory(
      Provider<GetCurrentAddressFlow> currentAddressUseCaseProvider,
      Provider<GeocodeReverseUseCaseSuspend> mapGeocodeReverseUseCaseSuspendProvider,
      Provider<SuggestAddressesUseCaseSuspend> suggestAddressesUseCaseSuspendProvider,
      Provider<GetCityByCoordinatesSuspend> getCityByCoordinatesSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider) {
    this.currentAddressUseCaseProvider = currentAddressUseCaseProvider;
    this.mapGeocodeReverseUseCaseSuspendProvider = mapGeocodeReverseUseCaseSuspendProvider;
    this.suggestAddressesUseCaseSuspendProvider = suggestAddressesUseCaseSuspendProvider;
    this.getCityByCoordinatesSuspendProvider = getCityByCoordinatesSuspendProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveAddressUseCaseProvider = saveAddressUseCaseProvider;
  }

  @Override
  public MapFragmentViewModel get() {
    // Providers are queried left to right in the constructor's parameter order, so any side
    // effects of resolving a dependency happen in that order on each call.
    return newInstance(currentAddressUseCaseProvider.get(), mapGeocodeReverseUseCaseSuspendProvider.get(), suggestAddressesUseCaseSuspendProvider.get(), getCityByCoordinatesSuspendProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), saveAddressUseCaseProvider.get());
  }

  /**
   * The injector uses this static entry point to build the factory. It only stores the providers
   * and resolves nothing until get runs.
   */
  public static MapFragmentViewModel_Factory create(
      Provider<GetCurrentAddressFlow> currentAddressUseCaseProvider,
      Provider<GeocodeReverseUseCaseSuspend> mapGeocodeReverseUseCaseSuspendProvider,
      Provider<SuggestAddressesUseCaseSuspend> suggestAddressesUseCaseSuspendProvider,
      Provider<GetCityByCoordinatesSuspend> getCityByCoordinatesSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider) {
    return new MapFragmentViewModel_Factory(currentAddressUseCaseProvider, mapGeocodeReverseUseCaseSuspendProvider, suggestAddressesUseCaseSuspendProvider, getCityByCoordinatesSuspendProvider, getSharedPreferenceDataUseCaseProvider, saveAddressUseCaseProvider);
  }

  /**
   * Lets callers that already hold the six instances build the view model directly, without the
   * providers. All six parameter types differ, so swapped arguments do not compile.
   */
  public static MapFragmentViewModel newInstance(
      GetCurrentAddressFlow currentAddressUseCase,
      GeocodeReverseUseCaseSuspend mapGeocodeReverseUseCaseSuspend,
      SuggestAddressesUseCaseSuspend suggestAddressesUseCaseSuspend,
      GetCityByCoordinatesSuspend getCityByCoordinatesSuspend,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveAddressUseCase saveAddressUseCase) {
    return new MapFragmentViewModel(currentAddressUseCase, mapGeocodeReverseUseCaseSuspend, suggestAddressesUseCaseSuspend, getCityByCoordinatesSuspend, getSharedPreferenceDataUseCase, saveAddressUseCase);
  }
}
