/*
 * Builds SearchResultRestaurantViewModel instances for Dagger. The factory holds a provider for a
 * cart-clearing use case and one for a current-address flow, and each get call resolves both and
 * passes them to the view model constructor by way of newInstance.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;

public final class SearchResultRestaurantViewModel_Factory implements Factory<SearchResultRestaurantViewModel> {
  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider;

  private final Provider<GetCurrentAddressFlow> getCurrentAddressFlowProvider;

  public SearchResultRestaurantViewModel_Factory(
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressFlowProvider) {
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.getCurrentAddressFlowProvider = getCurrentAddressFlowProvider;
  }

  @Override
  public SearchResultRestaurantViewModel get() {
    // Each call resolves both providers afresh, so how often the dependencies are shared is set by
    // the providers' scoping. The arguments must stay in the constructor's parameter order.
    return newInstance(databaseClearCartUseCaseProvider.get(), getCurrentAddressFlowProvider.get());
  }

  /**
   * Static alternative to the constructor that only wraps the two given providers.
   */
  public static SearchResultRestaurantViewModel_Factory create(
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressFlowProvider) {
    return new SearchResultRestaurantViewModel_Factory(databaseClearCartUseCaseProvider, getCurrentAddressFlowProvider);
  }

  /**
   * Creates the view model directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static SearchResultRestaurantViewModel newInstance(
      DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartUseCase,
      GetCurrentAddressFlow getCurrentAddressFlow) {
    return new SearchResultRestaurantViewModel(databaseClearCartUseCase, getCurrentAddressFlow);
  }
}
