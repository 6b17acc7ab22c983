/*
 * Builds CategoriesDialogViewModel instances for Dagger. The constructor stores three providers.
 * get() resolves each provider and hands the results to newInstance, which calls the view model
 * constructor, so every get() returns a new view model. The static create() wires a factory from
 * providers, and newInstance() builds a view model from dependencies that are already resolved.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCategoriesWithCountUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantCountByCategoryUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CategoriesDialogViewModel_Factory implements Factory<CategoriesDialogViewModel> {
  // Nothing is resolved at construction; each provider is only asked for its value inside get().
  private final Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider;

  private final Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider;

  private final Provider<GetRestaurantCountByCategoryUseCase> getRestaurantCountByCategoryUseCaseProvider;

  public CategoriesDialogViewModel_Factory(
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider,
      Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider,
      Provider<GetRestaurantCountByCategoryUseCase> getRestaurantCountByCategoryUseCaseProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.getCategoriesWithCountUseCaseProvider = getCategoriesWithCountUseCaseProvider;
    this.getRestaurantCountByCategoryUseCaseProvider = getRestaurantCountByCategoryUseCaseProvider;
  }

  @Override
  public CategoriesDialogViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // written. If one throws, no view model is built. All three types differ, so a reordered
    // argument list fails to compile rather than miswiring.
    return newInstance(getCurrentAddressUseCaseProvider.get(), getCategoriesWithCountUseCaseProvider.get(), getRestaurantCountByCategoryUseCaseProvider.get());
  }

  // Has the same parameters and order as the constructor, and returns a new factory on each call.
  public static CategoriesDialogViewModel_Factory create(
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider,
      Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider,
      Provider<GetRestaurantCountByCategoryUseCase> getRestaurantCountByCategoryUseCaseProvider) {
    return new CategoriesDialogViewModel_Factory(getCurrentAddressUseCaseProvider, getCategoriesWithCountUseCaseProvider, getRestaurantCountByCategoryUseCaseProvider);
  }

  // Passes the already-resolved dependencies straight to the constructor, in the order received,
  // with no null checks here.
  public static CategoriesDialogViewModel newInstance(
      GetCurrentAddressFlow getCurrentAddressUseCase,
      GetCategoriesWithCountUseCase getCategoriesWithCountUseCase,
      GetRestaurantCountByCategoryUseCase getRestaurantCountByCategoryUseCase) {
    return new CategoriesDialogViewModel(getCurrentAddressUseCase, getCategoriesWithCountUseCase, getRestaurantCountByCategoryUseCase);
  }
}
