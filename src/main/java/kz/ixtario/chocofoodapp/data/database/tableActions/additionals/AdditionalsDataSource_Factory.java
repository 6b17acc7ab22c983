/*
 * Creates AdditionalsDataSource objects for Dagger, each wrapping the Database returned by the
 * injected provider.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.additionals;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.Database;

public final class AdditionalsDataSource_Factory implements Factory<AdditionalsDataSource> {
  private final Provider<Database> databaseProvider;

  public AdditionalsDataSource_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdditionalsDataSource get() {
    // A Database is fetched on each call, so any sharing across data sources comes from the
    // provider's scoping, not from this factory.
    return newInstance(databaseProvider.get());
  }

  public static AdditionalsDataSource_Factory create(Provider<Database> databaseProvider) {
    return new AdditionalsDataSource_Factory(databaseProvider);
  }

  /**
   * Static entry point that lets a caller already holding a Database skip the provider.
   */
  public static AdditionalsDataSource newInstance(Database database) {
    return new AdditionalsDataSource(database);
  }
}
