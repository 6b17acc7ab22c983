/*
 * Exposes KeyModule.provide() as a Factory<String> returning CartFragmentViewModel's qualified
 * class name, and create() hands out one shared stateless instance.
 */
package kz.ixtario.chocofoodapp.presentation.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CartFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the @Provides method returns null, so a null key cannot
    // reach the set.
    return Preconditions.checkNotNullFromProvides(CartFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single instance until create() is first called, because
   * class initialization happens only once.
   */
  private static final class InstanceHolder {
    private static final CartFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
