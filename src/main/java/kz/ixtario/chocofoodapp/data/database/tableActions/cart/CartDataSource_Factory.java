/*
 * Creates CartDataSource objects for Dagger, handing each one the Database taken from the injected
 * provider.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.Database;

public final class CartDataSource_Factory implements Factory<CartDataSource> {
  private final Provider<Database> databaseProvider;

  public CartDataSource_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartDataSource get() {
    // Each call asks the provider again, so repeated gets share a Database only if that binding is
    // scoped.
    return newInstance(databaseProvider.get());
  }

  public static CartDataSource_Factory create(Provider<Database> databaseProvider) {
    return new CartDataSource_Factory(databaseProvider);
  }

  public static CartDataSource newInstance(Database database) {
    return new CartDataSource(database);
  }
}
