/*
 * Builds PromotionsListFragmentViewModel instances for Dagger from five providers: paginated
 * promotions, the cart-and-additional clearing use case, the current-address flow, the
 * shared-preference save use case and the single-restaurant use case. create stores the providers.
 * Each get pulls one value from every provider and hands them, in constructor order, to
 * newInstance, which calls the constructor directly. The class keeps no state beyond its final
 * provider fields.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPaginatedPromotionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class PromotionsListFragmentViewModel_Factory implements Factory<PromotionsListFragmentViewModel> {
  private final Provider<GetPaginatedPromotionsUseCase> promotionsPaginationUseCaseProvider;

  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider;

  private final Provider<GetCurrentAddressFlow> currentAddressFlowProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider;

  public PromotionsListFragmentViewModel_Factory(
      Provider<GetPaginatedPromotionsUseCase> promotionsPaginationUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetCurrentAddressFlow> currentAddressFlowProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider) {
    // The fields are final and assigned once here, so a factory's providers never change after it
    // is built.
    this.promotionsPaginationUseCaseProvider = promotionsPaginationUseCaseProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.currentAddressFlowProvider = currentAddressFlowProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in constructor order. A
   * provider that throws stops construction before any later provider is asked.
   */
  @Override
  public PromotionsListFragmentViewModel get() {
    return newInstance(promotionsPaginationUseCaseProvider.get(), databaseClearCartUseCaseProvider.get(), currentAddressFlowProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getRestaurantUseCaseProvider.get());
  }

  /**
   * Takes providers, not values, so nothing is resolved until get runs. No argument is
   * null-checked here.
   */
  public static PromotionsListFragmentViewModel_Factory create(
      Provider<GetPaginatedPromotionsUseCase> promotionsPaginationUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetCurrentAddressFlow> currentAddressFlowProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider) {
    return new PromotionsListFragmentViewModel_Factory(promotionsPaginationUseCaseProvider, databaseClearCartUseCaseProvider, currentAddressFlowProvider, saveSharedPreferenceUseCaseProvider, getRestaurantUseCaseProvider);
  }

  /**
   * Static so callers that hold all five dependencies can skip the providers. The parameter order
   * matches the constructor and is the order in which get passes its values.
   */
  public static PromotionsListFragmentViewModel newInstance(
      GetPaginatedPromotionsUseCase promotionsPaginationUseCase,
      DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartUseCase,
      GetCurrentAddressFlow currentAddressFlow,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetRestaurantUseCaseSuspendable getRestaurantUseCase) {
    return new PromotionsListFragmentViewModel(promotionsPaginationUseCase, databaseClearCartUseCase, currentAddressFlow, saveSharedPreferenceUseCase, getRestaurantUseCase);
  }
}
