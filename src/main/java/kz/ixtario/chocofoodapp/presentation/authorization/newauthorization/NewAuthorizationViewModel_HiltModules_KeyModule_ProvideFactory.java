/*
 * Supplies KeyModule's class-name string to Dagger as a Factory. A single instance, created by the
 * JVM when create first touches InstanceHolder, serves every caller. provide rejects a null from
 * the module method before returning the string.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewAuthorizationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
