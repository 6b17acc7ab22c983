/*
 * Serves the view model's key string as a Dagger factory. It delegates to KeyModule.provide and
 * rejects a null result through Preconditions.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheapDeliveryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheapDeliveryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheapDeliveryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the JVM creates the single stateless instance lazily and only once, on the
   * first create call.
   */
  private static final class InstanceHolder {
    private static final CheapDeliveryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheapDeliveryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
