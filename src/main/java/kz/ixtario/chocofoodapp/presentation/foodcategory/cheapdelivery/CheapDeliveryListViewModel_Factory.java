/*
 * Builds CheapDeliveryListViewModel instances for Dagger from three providers: the current-address
 * flow, the single-restaurant use case and the cheap-delivery restaurants use case. create stores
 * the providers. Each get call asks every provider once and passes the results, in constructor
 * order, to newInstance, which calls the constructor directly. Whether two view models share a
 * dependency depends on the bindings behind the providers, not on this class.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCheapDeliveryRestaurantsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable;

public final class CheapDeliveryListViewModel_Factory implements Factory<CheapDeliveryListViewModel> {
  private final Provider<GetCurrentAddressFlow> currentAddressFlowProvider;

  private final Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider;

  private final Provider<GetCheapDeliveryRestaurantsUseCase> getCheapDeliveryRestaurantsUseCaseProvider;

  public CheapDeliveryListViewModel_Factory(
      Provider<GetCurrentAddressFlow> currentAddressFlowProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<GetCheapDeliveryRestaurantsUseCase> getCheapDeliveryRestaurantsUseCaseProvider) {
    this.currentAddressFlowProvider = currentAddressFlowProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getCheapDeliveryRestaurantsUseCaseProvider = getCheapDeliveryRestaurantsUseCaseProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new view model.
   */
  @Override
  public CheapDeliveryListViewModel get() {
    return newInstance(currentAddressFlowProvider.get(), getRestaurantUseCaseProvider.get(), getCheapDeliveryRestaurantsUseCaseProvider.get());
  }

  /**
   * Takes providers rather than values, so no dependency is resolved until get runs.
   */
  public static CheapDeliveryListViewModel_Factory create(
      Provider<GetCurrentAddressFlow> currentAddressFlowProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<GetCheapDeliveryRestaurantsUseCase> getCheapDeliveryRestaurantsUseCaseProvider) {
    return new CheapDeliveryListViewModel_Factory(currentAddressFlowProvider, getRestaurantUseCaseProvider, getCheapDeliveryRestaurantsUseCaseProvider);
  }

  /**
   * Static so code that already holds the three dependencies can build the view model without any
   * providers.
   */
  public static CheapDeliveryListViewModel newInstance(GetCurrentAddressFlow currentAddressFlow,
      GetRestaurantUseCaseSuspendable getRestaurantUseCase,
      GetCheapDeliveryRestaurantsUseCase getCheapDeliveryRestaurantsUseCase) {
    return new CheapDeliveryListViewModel(currentAddressFlow, getRestaurantUseCase, getCheapDeliveryRestaurantsUseCase);
  }
}
