/*
 * Builds CategoryListFragmentViewModel instances for Dagger from six dependencies: restaurant and
 * popular-restaurant flows, a cart-clearing use case, a shared-preference saver, a
 * categories-with-count use case and the current-address flow. The constructor or create() only
 * stores the providers. Each get() resolves all six and passes them to newInstance, which calls
 * the view model constructor, so every get() yields a separate view model. No dependency is
 * resolved before get() is called.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCategoriesWithCountUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetPopularRestaurantsUseCaseFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCaseFlow;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CategoryListFragmentViewModel_Factory implements Factory<CategoryListFragmentViewModel> {
  // Providers are held instead of values so that resolution is deferred to each get() call.
  private final Provider<GetRestaurantsUseCaseFlow> getRestaurantsUseCaseFlowProvider;

  private final Provider<GetPopularRestaurantsUseCaseFlow> getPopularRestaurantsUseCaseFlowProvider;

  // This dependency is third in every parameter list. The constructor, create(), get() and
  // newInstance() all share the same six-position order, and a change must keep them in step.
  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider;

  private final Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider;

  // Stores the providers without calling them and without null checks. A null provider fails only
  // when get() dereferences it.
  public CategoryListFragmentViewModel_Factory(
      Provider<GetRestaurantsUseCaseFlow> getRestaurantsUseCaseFlowProvider,
      Provider<GetPopularRestaurantsUseCaseFlow> getPopularRestaurantsUseCaseFlowProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider) {
    this.getRestaurantsUseCaseFlowProvider = getRestaurantsUseCaseFlowProvider;
    this.getPopularRestaurantsUseCaseFlowProvider = getPopularRestaurantsUseCaseFlowProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getCategoriesWithCountUseCaseProvider = getCategoriesWithCountUseCaseProvider;
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
  }

  @Override
  public CategoryListFragmentViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // written. Any exception from a provider stops construction before the view model exists. All
    // six parameter types differ, so a reordered call fails to compile rather than silently
    // miswiring.
    return newInstance(getRestaurantsUseCaseFlowProvider.get(), getPopularRestaurantsUseCaseFlowProvider.get(), databaseClearCartUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getCategoriesWithCountUseCaseProvider.get(), getCurrentAddressUseCaseProvider.get());
  }

  // Static alternative to the constructor with the same parameters and order. It returns a new
  // factory on each call rather than a shared one.
  public static CategoryListFragmentViewModel_Factory create(
      Provider<GetRestaurantsUseCaseFlow> getRestaurantsUseCaseFlowProvider,
      Provider<GetPopularRestaurantsUseCaseFlow> getPopularRestaurantsUseCaseFlowProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider) {
    return new CategoryListFragmentViewModel_Factory(getRestaurantsUseCaseFlowProvider, getPopularRestaurantsUseCaseFlowProvider, databaseClearCartUseCaseProvider, saveSharedPreferenceUseCaseProvider, getCategoriesWithCountUseCaseProvider, getCurrentAddressUseCaseProvider);
  }

  // Builds the view model from dependencies that are already resolved, passing them to the
  // constructor in the order received.
  public static CategoryListFragmentViewModel newInstance(
      GetRestaurantsUseCaseFlow getRestaurantsUseCaseFlow,
      GetPopularRestaurantsUseCaseFlow getPopularRestaurantsUseCaseFlow,
      DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetCategoriesWithCountUseCase getCategoriesWithCountUseCase,
      GetCurrentAddressFlow getCurrentAddressUseCase) {
    return new CategoryListFragmentViewModel(getRestaurantsUseCaseFlow, getPopularRestaurantsUseCaseFlow, databaseClearCartUseCase, saveSharedPreferenceUseCase, getCategoriesWithCountUseCase, getCurrentAddressUseCase);
  }
}
