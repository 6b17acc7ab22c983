/*
 * Dagger factory that supplies the ChooseAddressFromListViewModel key string from
 * KeyModule.provide. One shared instance lives in a holder class, and provide rejects a null
 * result through checkNotNullFromProvides.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseAddressFromListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseAddressFromListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseAddressFromListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class loading delays creating the instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final ChooseAddressFromListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseAddressFromListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
