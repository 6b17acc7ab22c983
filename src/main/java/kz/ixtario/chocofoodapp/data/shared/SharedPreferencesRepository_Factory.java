/*
 * SharedPreferencesRepository needs no dependencies, so one shared factory serves every caller
 * while get() still builds a new repository each time.
 */
package kz.ixtario.chocofoodapp.data.shared;

import dagger.internal.Factory;

public final class SharedPreferencesRepository_Factory implements Factory<SharedPreferencesRepository> {
  @Override
  public SharedPreferencesRepository get() {
    return newInstance();
  }

  public static SharedPreferencesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedPreferencesRepository newInstance() {
    return new SharedPreferencesRepository();
  }

  /**
   * Lazy holder: INSTANCE is created only when create() first touches this class, relying on JVM
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final SharedPreferencesRepository_Factory INSTANCE = new SharedPreferencesRepository_Factory();
  }
}
