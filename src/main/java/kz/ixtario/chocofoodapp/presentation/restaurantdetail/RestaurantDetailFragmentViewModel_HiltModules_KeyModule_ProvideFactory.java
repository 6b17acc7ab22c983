/*
 * Wraps KeyModule.provide as a stateless Factory of String. create hands out the single instance
 * held in InstanceHolder, which is built when that holder class is first loaded. Both get and the
 * static provide return the class-name string through a not-null check.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RestaurantDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RestaurantDetailFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RestaurantDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestaurantDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
