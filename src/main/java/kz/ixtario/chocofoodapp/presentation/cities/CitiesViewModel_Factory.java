/*
 * Builds CitiesViewModel instances for Dagger by holding a provider for the cities use case and,
 * on each get, taking one instance from it and passing that to the constructor.
 */
package kz.ixtario.chocofoodapp.presentation.cities;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetUpdatedCitiesSuspend;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitiesViewModel_Factory implements Factory<CitiesViewModel> {
  private final Provider<GetUpdatedCitiesSuspend> apiGetCitiesProvider;

  public CitiesViewModel_Factory(Provider<GetUpdatedCitiesSuspend> apiGetCitiesProvider) {
    this.apiGetCitiesProvider = apiGetCitiesProvider;
  }

  @Override
  public CitiesViewModel get() {
    // The provider is resolved on every call, so each view model receives whatever instance the
    // provider's scope yields.
    return newInstance(apiGetCitiesProvider.get());
  }

  public static CitiesViewModel_Factory create(
      Provider<GetUpdatedCitiesSuspend> apiGetCitiesProvider) {
    return new CitiesViewModel_Factory(apiGetCitiesProvider);
  }

  public static CitiesViewModel newInstance(GetUpdatedCitiesSuspend apiGetCities) {
    return new CitiesViewModel(apiGetCities);
  }
}
