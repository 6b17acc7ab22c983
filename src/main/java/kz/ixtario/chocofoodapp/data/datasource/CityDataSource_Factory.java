/*
 * Builds CityDataSource objects for Dagger from three collaborators: a CitiesDataBaseSource, a
 * CityMapper and an ApiImplementation. Each comes from its own provider. get resolves all three on
 * every call and passes the results through newInstance to the constructor. create only captures
 * the providers, so the objects behind them are not requested until get runs.
 */
package kz.ixtario.chocofoodapp.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.api.ApiImplementation;
import kz.ixtario.chocofoodapp.data.database.dataBaseSource.CitiesDataBaseSource;
import kz.ixtario.chocofoodapp.data.database.mappers.CityMapper;

public final class CityDataSource_Factory implements Factory<CityDataSource> {
  private final Provider<CitiesDataBaseSource> citiesDataBaseSourceProvider;

  private final Provider<CityMapper> cityMapperProvider;

  private final Provider<ApiImplementation> apiImplementationProvider;

  public CityDataSource_Factory(Provider<CitiesDataBaseSource> citiesDataBaseSourceProvider,
      Provider<CityMapper> cityMapperProvider,
      Provider<ApiImplementation> apiImplementationProvider) {
    this.citiesDataBaseSourceProvider = citiesDataBaseSourceProvider;
    this.cityMapperProvider = cityMapperProvider;
    this.apiImplementationProvider = apiImplementationProvider;
  }

  @Override
  public CityDataSource get() {
    // Providers are resolved left to right: database source, then mapper, then API. If the
    // database-source provider throws, the other two are never requested.
    return newInstance(citiesDataBaseSourceProvider.get(), cityMapperProvider.get(), apiImplementationProvider.get());
  }

  public static CityDataSource_Factory create(
      Provider<CitiesDataBaseSource> citiesDataBaseSourceProvider,
      Provider<CityMapper> cityMapperProvider,
      Provider<ApiImplementation> apiImplementationProvider) {
    return new CityDataSource_Factory(citiesDataBaseSourceProvider, cityMapperProvider, apiImplementationProvider);
  }

  public static CityDataSource newInstance(CitiesDataBaseSource citiesDataBaseSource,
      CityMapper cityMapper, ApiImplementation apiImplementation) {
    return new CityDataSource(citiesDataBaseSource, cityMapper, apiImplementation);
  }
}
