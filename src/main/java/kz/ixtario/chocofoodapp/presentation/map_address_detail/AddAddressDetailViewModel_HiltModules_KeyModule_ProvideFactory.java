/*
 * Supplies KeyModule's class-name string to Dagger through one shared factory instance, which
 * InstanceHolder creates lazily.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAddressDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddAddressDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only on first access, so the single instance is created once
    // and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returns null, checkNotNullFromProvides throws here, so the null never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(AddAddressDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddAddressDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAddressDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
