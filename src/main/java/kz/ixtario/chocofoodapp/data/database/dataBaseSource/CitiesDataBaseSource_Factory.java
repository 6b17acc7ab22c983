/*
 * Creates CitiesDataBaseSource objects for Dagger, handing each one the Database obtained from the
 * injected provider.
 */
package kz.ixtario.chocofoodapp.data.database.dataBaseSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.Database;

public final class CitiesDataBaseSource_Factory implements Factory<CitiesDataBaseSource> {
  private final Provider<Database> databaseProvider;

  public CitiesDataBaseSource_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CitiesDataBaseSource get() {
    // The provider is asked on every call, so whether instances share one Database depends on how
    // that binding is scoped.
    return newInstance(databaseProvider.get());
  }

  public static CitiesDataBaseSource_Factory create(Provider<Database> databaseProvider) {
    return new CitiesDataBaseSource_Factory(databaseProvider);
  }

  public static CitiesDataBaseSource newInstance(Database database) {
    return new CitiesDataBaseSource(database);
  }
}
