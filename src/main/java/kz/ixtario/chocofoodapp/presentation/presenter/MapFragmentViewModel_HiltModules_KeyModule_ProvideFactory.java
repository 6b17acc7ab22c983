/*
 * Exposes the MapFragmentViewModel key string as a Dagger factory, using one lazily created
 * instance because get keeps no state.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail for this constant literal, but it keeps the provides contract
    // explicit.
    return Preconditions.checkNotNullFromProvides(MapFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
