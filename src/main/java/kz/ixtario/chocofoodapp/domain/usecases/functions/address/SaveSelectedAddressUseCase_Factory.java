/*
 * Supplies SaveSelectedAddressUseCase objects, which take no constructor arguments; get builds a
 * new one on every call.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.address;

import dagger.internal.Factory;

public final class SaveSelectedAddressUseCase_Factory implements Factory<SaveSelectedAddressUseCase> {
  @Override
  public SaveSelectedAddressUseCase get() {
    return newInstance();
  }

  public static SaveSelectedAddressUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveSelectedAddressUseCase newInstance() {
    return new SaveSelectedAddressUseCase();
  }

  /**
   * The JVM initializes this holder only on first access from create, so all callers share one
   * factory without locking.
   */
  private static final class InstanceHolder {
    private static final SaveSelectedAddressUseCase_Factory INSTANCE = new SaveSelectedAddressUseCase_Factory();
  }
}
