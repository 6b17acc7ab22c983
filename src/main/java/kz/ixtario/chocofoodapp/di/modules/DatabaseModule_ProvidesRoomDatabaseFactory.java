/*
 * Exposes DatabaseModule's Room database method as a Dagger factory with no extra inputs; get()
 * and the static helper both call the module and refuse a null result.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.ixtario.chocofoodapp.data.database.Database;

public final class DatabaseModule_ProvidesRoomDatabaseFactory implements Factory<Database> {
  private final DatabaseModule module;

  public DatabaseModule_ProvidesRoomDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Database get() {
    return providesRoomDatabase(module);
  }

  public static DatabaseModule_ProvidesRoomDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvidesRoomDatabaseFactory(module);
  }

  public static Database providesRoomDatabase(DatabaseModule instance) {
    // Any caching of the database lives in the module; this helper calls it anew each time.
    return Preconditions.checkNotNull(instance.providesRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
