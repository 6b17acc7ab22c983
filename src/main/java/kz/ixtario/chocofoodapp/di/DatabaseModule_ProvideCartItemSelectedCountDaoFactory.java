/*
 * Hands out CartItemSelectedCountDao instances. Each get resolves the Database from its provider
 * and passes it to DatabaseModule.INSTANCE.provideCartItemSelectedCountDao. The static method
 * takes a Database directly for callers that already hold one.
 */
package kz.ixtario.chocofoodapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.Database;
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideCartItemSelectedCountDaoFactory implements Factory<CartItemSelectedCountDao> {
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideCartItemSelectedCountDaoFactory(
      Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartItemSelectedCountDao get() {
    // The Database is fetched again for every call, and this factory stores no DAO between calls.
    return provideCartItemSelectedCountDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCartItemSelectedCountDaoFactory create(
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideCartItemSelectedCountDaoFactory(databaseProvider);
  }

  public static CartItemSelectedCountDao provideCartItemSelectedCountDao(Database database) {
    // A null from the module is turned into a NullPointerException, so callers always get a DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCartItemSelectedCountDao(database));
  }
}
