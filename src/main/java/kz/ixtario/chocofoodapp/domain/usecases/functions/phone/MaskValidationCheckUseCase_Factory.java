/*
 * Supplies MaskValidationCheckUseCase objects with no dependencies; create hands out one lazily
 * built shared factory, while get constructs a new use case on each call.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.phone;

import dagger.internal.Factory;

public final class MaskValidationCheckUseCase_Factory implements Factory<MaskValidationCheckUseCase> {
  @Override
  public MaskValidationCheckUseCase get() {
    return newInstance();
  }

  public static MaskValidationCheckUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable without any factory when no injection is needed.
   */
  public static MaskValidationCheckUseCase newInstance() {
    return new MaskValidationCheckUseCase();
  }

  private static final class InstanceHolder {
    private static final MaskValidationCheckUseCase_Factory INSTANCE = new MaskValidationCheckUseCase_Factory();
  }
}
