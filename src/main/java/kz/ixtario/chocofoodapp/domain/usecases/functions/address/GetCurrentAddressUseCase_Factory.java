/*
 * Supplies dependency-free GetCurrentAddressUseCase objects: create returns one shared factory
 * held in a nested class and built lazily on first access, and every get call constructs a new use
 * case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.address;

import dagger.internal.Factory;

public final class GetCurrentAddressUseCase_Factory implements Factory<GetCurrentAddressUseCase> {
  @Override
  public GetCurrentAddressUseCase get() {
    return newInstance();
  }

  public static GetCurrentAddressUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrentAddressUseCase newInstance() {
    return new GetCurrentAddressUseCase();
  }

  private static final class InstanceHolder {
    private static final GetCurrentAddressUseCase_Factory INSTANCE = new GetCurrentAddressUseCase_Factory();
  }
}
