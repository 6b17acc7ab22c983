/*
 * Builds MenuViewModel instances for Dagger from eleven providers, one per constructor dependency.
 * The constructor and create only store the providers, and no dependency is resolved until get
 * runs. get pulls one value from every provider and hands them to newInstance in constructor
 * order. Callers that already hold the dependencies can call newInstance on its own, so both paths
 * end in the same MenuViewModel constructor call.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseFlow;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtendedSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  /**
   * Each field holds a provider rather than a value, so the lookup happens again on every get
   * call. Whether that yields a new object or a shared one depends on the scope of the binding
   * behind the provider.
   */
  private final Provider<DatabaseGetAllCartItemUseCaseFlow> allCartItemUseCaseFlowProvider;

  private final Provider<GetRestaurantExtendedSuspend> restaurantExtendedSuspendProvider;

  private final Provider<DatabaseAddCartItemUseCaseSuspend> databaseAddCartItemUseCaseSuspendProvider;

  private final Provider<DatabaseUpdateCartItemUseCaseSuspend> databaseUpdateCartItemUseCaseSuspendProvider;

  private final Provider<DatabaseRemoveCertainCartUseCaseSuspend> databaseRemoveCertainCartUseCaseSuspendProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesUseCaseProvider;

  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartAndAdditionalUseCaseSuspendProvider;

  private final Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider;

  private final Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider;

  /**
   * Gson is passed through as a plain dependency alongside the use cases, and the view model
   * receives whatever instance this provider supplies at get time.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * This is the last constructor argument, so its provider is resolved last in get.
   */
  private final Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider;

  /**
   * Only stores the providers and calls none of them. Construction stays cheap, and any failure in
   * building a dependency is deferred until get is called.
   */
  public MenuViewModel_Factory(
      Provider<DatabaseGetAllCartItemUseCaseFlow> allCartItemUseCaseFlowProvider,
      Provider<GetRestaurantExtendedSuspend> restaurantExtendedSuspendProvider,
      Provider<DatabaseAddCartItemUseCaseSuspend> databaseAddCartItemUseCaseSuspendProvider,
      Provider<DatabaseUpdateCartItemUseCaseSuspend> databaseUpdateCartItemUseCaseSuspendProvider,
      Provider<DatabaseRemoveCertainCartUseCaseSuspend> databaseRemoveCertainCartUseCaseSuspendProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartAndAdditionalUseCaseSuspendProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<Gson> gsonProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider) {
    this.allCartItemUseCaseFlowProvider = allCartItemUseCaseFlowProvider;
    this.restaurantExtendedSuspendProvider = restaurantExtendedSuspendProvider;
    this.databaseAddCartItemUseCaseSuspendProvider = databaseAddCartItemUseCaseSuspendProvider;
    this.databaseUpdateCartItemUseCaseSuspendProvider = databaseUpdateCartItemUseCaseSuspendProvider;
    this.databaseRemoveCertainCartUseCaseSuspendProvider = databaseRemoveCertainCartUseCaseSuspendProvider;
    this.saveSharedPreferencesUseCaseProvider = saveSharedPreferencesUseCaseProvider;
    this.databaseClearCartAndAdditionalUseCaseSuspendProvider = databaseClearCartAndAdditionalUseCaseSuspendProvider;
    this.getCollectionsUseCaseProvider = getCollectionsUseCaseProvider;
    this.getCollectionContentUseCaseProvider = getCollectionContentUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
  }

  /**
   * Resolves all eleven providers left to right, in the same order as the MenuViewModel
   * constructor parameters, then delegates to newInstance. If a provider throws, the providers
   * after it are not called and no view model is made. Each call creates a new MenuViewModel
   * because this factory caches nothing, so keeping a single instance is up to the caller.
   */
  @Override
  public MenuViewModel get() {
    return newInstance(allCartItemUseCaseFlowProvider.get(), restaurantExtendedSuspendProvider.get(), databaseAddCartItemUseCaseSuspendProvider.get(), databaseUpdateCartItemUseCaseSuspendProvider.get(), databaseRemoveCertainCartUseCaseSuspendProvider.get(), saveSharedPreferencesUseCaseProvider.get(), databaseClearCartAndAdditionalUseCaseSuspendProvider.get(), getCollectionsUseCaseProvider.get(), getCollectionContentUseCaseProvider.get(), gsonProvider.get(), getRestaurantUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It stores the same eleven providers and adds
   * no checks, caching or resolution of its own.
   */
  public static MenuViewModel_Factory create(
      Provider<DatabaseGetAllCartItemUseCaseFlow> allCartItemUseCaseFlowProvider,
      Provider<GetRestaurantExtendedSuspend> restaurantExtendedSuspendProvider,
      Provider<DatabaseAddCartItemUseCaseSuspend> databaseAddCartItemUseCaseSuspendProvider,
      Provider<DatabaseUpdateCartItemUseCaseSuspend> databaseUpdateCartItemUseCaseSuspendProvider,
      Provider<DatabaseRemoveCertainCartUseCaseSuspend> databaseRemoveCertainCartUseCaseSuspendProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferencesUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartAndAdditionalUseCaseSuspendProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<Gson> gsonProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider) {
    return new MenuViewModel_Factory(allCartItemUseCaseFlowProvider, restaurantExtendedSuspendProvider, databaseAddCartItemUseCaseSuspendProvider, databaseUpdateCartItemUseCaseSuspendProvider, databaseRemoveCertainCartUseCaseSuspendProvider, saveSharedPreferencesUseCaseProvider, databaseClearCartAndAdditionalUseCaseSuspendProvider, getCollectionsUseCaseProvider, getCollectionContentUseCaseProvider, gsonProvider, getRestaurantUseCaseProvider);
  }

  /**
   * Calls the MenuViewModel constructor directly with already resolved dependencies and skips the
   * providers entirely. Java binds arguments by position, so the argument order in the call below
   * must match the MenuViewModel constructor exactly. Any parameter added to or removed from that
   * constructor has to be mirrored here, in get, in create and in the fields.
   */
  public static MenuViewModel newInstance(
      DatabaseGetAllCartItemUseCaseFlow allCartItemUseCaseFlow,
      GetRestaurantExtendedSuspend restaurantExtendedSuspend,
      DatabaseAddCartItemUseCaseSuspend databaseAddCartItemUseCaseSuspend,
      DatabaseUpdateCartItemUseCaseSuspend databaseUpdateCartItemUseCaseSuspend,
      DatabaseRemoveCertainCartUseCaseSuspend databaseRemoveCertainCartUseCaseSuspend,
      SaveSharedPreferenceUseCase saveSharedPreferencesUseCase,
      DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartAndAdditionalUseCaseSuspend,
      GetCollectionsUseCase getCollectionsUseCase,
      GetCollectionContentUseCase getCollectionContentUseCase, Gson gson,
      GetRestaurantUseCaseSuspendable getRestaurantUseCase) {
    return new MenuViewModel(allCartItemUseCaseFlow, restaurantExtendedSuspend, databaseAddCartItemUseCaseSuspend, databaseUpdateCartItemUseCaseSuspend, databaseRemoveCertainCartUseCaseSuspend, saveSharedPreferencesUseCase, databaseClearCartAndAdditionalUseCaseSuspend, getCollectionsUseCase, getCollectionContentUseCase, gson, getRestaurantUseCase);
  }
}
