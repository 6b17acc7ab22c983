/*
 * Hands out OrderHistoryDao instances. Each get resolves the Database provider and passes the
 * result to DatabaseModule.INSTANCE.provideOrderHistoryDao, rejecting a null DAO.
 */
package kz.ixtario.chocofoodapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.Database;
import kz.ixtario.chocofoodapp.data.database.dao.OrderHistoryDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideOrderHistoryDaoFactory implements Factory<OrderHistoryDao> {
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideOrderHistoryDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderHistoryDao get() {
    // Resolves the Database on each call and keeps nothing, so repeated calls reach the module
    // every time.
    return provideOrderHistoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideOrderHistoryDaoFactory create(
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideOrderHistoryDaoFactory(databaseProvider);
  }

  public static OrderHistoryDao provideOrderHistoryDao(Database database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideOrderHistoryDao(database));
  }
}
