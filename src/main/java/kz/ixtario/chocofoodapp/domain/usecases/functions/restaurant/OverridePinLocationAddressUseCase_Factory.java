/*
 * Supplies OverridePinLocationAddressUseCase objects, which need no dependencies; get builds a
 * fresh one on every call.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant;

import dagger.internal.Factory;

public final class OverridePinLocationAddressUseCase_Factory implements Factory<OverridePinLocationAddressUseCase> {
  @Override
  public OverridePinLocationAddressUseCase get() {
    return newInstance();
  }

  public static OverridePinLocationAddressUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverridePinLocationAddressUseCase newInstance() {
    return new OverridePinLocationAddressUseCase();
  }

  /**
   * The nested holder defers building the single factory until create first touches it, and JVM
   * class initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final OverridePinLocationAddressUseCase_Factory INSTANCE = new OverridePinLocationAddressUseCase_Factory();
  }
}
