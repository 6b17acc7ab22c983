/*
 * Builds SearchResultFoodsViewModel instances for Dagger. The factory keeps two providers, and
 * each get call takes one cart-clearing use case and one current-address flow from them and hands
 * both to the view model constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.presentation.search.foods;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;

public final class SearchResultFoodsViewModel_Factory implements Factory<SearchResultFoodsViewModel> {
  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider;

  private final Provider<GetCurrentAddressFlow> getCurrentAddressFlowProvider;

  public SearchResultFoodsViewModel_Factory(
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressFlowProvider) {
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.getCurrentAddressFlowProvider = getCurrentAddressFlowProvider;
  }

  @Override
  public SearchResultFoodsViewModel get() {
    // Both providers are asked again on every call, so whether the dependencies are shared or new
    // each time depends on how those providers are scoped. The argument order matches the
    // constructor's parameter order.
    return newInstance(databaseClearCartUseCaseProvider.get(), getCurrentAddressFlowProvider.get());
  }

  /**
   * Static counterpart of the constructor that only wraps the two given providers.
   */
  public static SearchResultFoodsViewModel_Factory create(
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressFlowProvider) {
    return new SearchResultFoodsViewModel_Factory(databaseClearCartUseCaseProvider, getCurrentAddressFlowProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, without going
   * through any provider.
   */
  public static SearchResultFoodsViewModel newInstance(
      DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartUseCase,
      GetCurrentAddressFlow getCurrentAddressFlow) {
    return new SearchResultFoodsViewModel(databaseClearCartUseCase, getCurrentAddressFlow);
  }
}
