/*
 * Supplies ActivatePromocodeViewModel's key string from KeyModule to Dagger as a Factory<String>.
 * get and provide both return it after a null check that throws if the module returns null.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivatePromocodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivatePromocodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActivatePromocodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the single shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final ActivatePromocodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivatePromocodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
