/*
 * Hands out AdditionalDao instances. Each get resolves the Database from its provider and passes
 * it to DatabaseModule.INSTANCE.provideAdditionalDao, and a null result is rejected.
 */
package kz.ixtario.chocofoodapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.Database;
import kz.ixtario.chocofoodapp.data.database.dao.AdditionalDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideAdditionalDaoFactory implements Factory<AdditionalDao> {
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideAdditionalDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdditionalDao get() {
    // The Database provider is resolved on each call. Whether the same DAO comes back depends on
    // that provider and the module.
    return provideAdditionalDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAdditionalDaoFactory create(
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideAdditionalDaoFactory(databaseProvider);
  }

  public static AdditionalDao provideAdditionalDao(Database database) {
    // Throws NullPointerException if the module returns a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAdditionalDao(database));
  }
}
