/*
 * Exposes KeyModule.provide() as a Factory<String> yielding ActivePromoViewModel's qualified class
 * name, and create() returns one shared stateless instance.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivePromoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivePromoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key is
    // rejected immediately.
    return Preconditions.checkNotNullFromProvides(ActivePromoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create() first needs it, because
   * class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final ActivePromoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivePromoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
