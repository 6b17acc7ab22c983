/*
 * Exposes KeyModule.provide() as a Factory<String> that yields BonusViewModel's qualified class
 * name, and create() hands out one shared stateless instance.
 */
package kz.ixtario.chocofoodapp.presentation.bonus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BonusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // right away.
    return Preconditions.checkNotNullFromProvides(BonusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single instance until create() first touches it, because
   * JVM class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final BonusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BonusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
