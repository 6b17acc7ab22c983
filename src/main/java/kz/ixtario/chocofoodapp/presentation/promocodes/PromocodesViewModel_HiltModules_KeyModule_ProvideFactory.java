/*
 * Supplies PromocodesViewModel's key string from KeyModule to Dagger as a Factory<String>. get and
 * provide both return it after a null check that throws if the module returns null.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromocodesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromocodesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromocodesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the single shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final PromocodesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromocodesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
