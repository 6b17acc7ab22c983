/*
 * Builds GetRestaurantDeliveryCostUseCase objects whose only dependency is another use case from
 * the same package, GetRestaurantUseCaseSuspendable, supplied through a Provider. Each get()
 * resolves that provider and passes the result to newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRestaurantDeliveryCostUseCase_Factory implements Factory<GetRestaurantDeliveryCostUseCase> {
  /**
   * No import is needed because GetRestaurantUseCaseSuspendable lives in this package. Resolving
   * it may in turn resolve that use case's own dependencies.
   */
  private final Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseSuspendableProvider;

  public GetRestaurantDeliveryCostUseCase_Factory(
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseSuspendableProvider) {
    this.getRestaurantUseCaseSuspendableProvider = getRestaurantUseCaseSuspendableProvider;
  }

  @Override
  public GetRestaurantDeliveryCostUseCase get() {
    return newInstance(getRestaurantUseCaseSuspendableProvider.get());
  }

  public static GetRestaurantDeliveryCostUseCase_Factory create(
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseSuspendableProvider) {
    return new GetRestaurantDeliveryCostUseCase_Factory(getRestaurantUseCaseSuspendableProvider);
  }

  public static GetRestaurantDeliveryCostUseCase newInstance(
      GetRestaurantUseCaseSuspendable getRestaurantUseCaseSuspendable) {
    return new GetRestaurantDeliveryCostUseCase(getRestaurantUseCaseSuspendable);
  }
}
