/*
 * Supplies the AboutAppViewModel key string as a Dagger Factory, and one shared instance serves
 * every create() call.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AboutAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a null string never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(AboutAppViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create() first reads it, which delays building the
   * shared instance until then.
   */
  private static final class InstanceHolder {
    private static final AboutAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
