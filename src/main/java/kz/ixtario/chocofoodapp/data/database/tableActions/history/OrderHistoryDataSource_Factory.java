/*
 * Creates OrderHistoryDataSource objects for Dagger, each given the Database from the injected
 * provider.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.Database;

public final class OrderHistoryDataSource_Factory implements Factory<OrderHistoryDataSource> {
  private final Provider<Database> databaseProvider;

  public OrderHistoryDataSource_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderHistoryDataSource get() {
    // The provider is queried on each call, so whether the Database is shared depends on its
    // binding's scope.
    return newInstance(databaseProvider.get());
  }

  public static OrderHistoryDataSource_Factory create(Provider<Database> databaseProvider) {
    return new OrderHistoryDataSource_Factory(databaseProvider);
  }

  /**
   * Lets code that already has a Database build the data source without a provider.
   */
  public static OrderHistoryDataSource newInstance(Database database) {
    return new OrderHistoryDataSource(database);
  }
}
