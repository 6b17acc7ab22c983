/*
 * Builds FoodCategoryFragmentViewModel objects for the dependency graph. The constructor stores 23
 * providers, one for each constructor argument of the view model, and get() pulls one value from
 * each provider and hands them all to newInstance, which calls the view model constructor.
 * create() is a static wrapper around the constructor, and newInstance() lets a caller that
 * already holds the resolved objects skip the providers entirely. The providers are final and kept
 * for the factory's lifetime, so one factory serves every request and nothing else is shared
 * between calls. All four paths use the same positional argument order.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.story.AllStoriesFlow;
import kz.ixtario.chocofoodapp.domain.database.story.DatabaseGetAllStoriesWithSlidesUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.story.DatabaseInsertSlidesUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.story.MergeStoriesUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.ChooseAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ads.GetStoriesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ads.GetStoryByIdUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrdersForReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCategoriesWithCountUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCaseFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetServiceNotificationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetActiveOrdersUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.AuthorizationDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * The suppressions apply to the whole class, including the long argument lists below, and have no
 * effect at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoodCategoryFragmentViewModel_Factory implements Factory<FoodCategoryFragmentViewModel> {
  // Each provider field pairs with one view model constructor parameter of the same type. The
  // field is read only in get(), once per request, so whether an instance is reused across
  // requests depends on how the supplied provider behaves, not on this class.
  private final Provider<GetRestaurantsUseCaseFlow> getRestaurantsUseCaseProvider;

  private final Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider;

  private final Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider;

  // Holds the provider for DatabaseClearCartAndAdditionalUseCaseSuspend under the name
  // databaseClearCartUseCaseProvider. Its position in the argument lists, not its name, decides
  // which view model parameter receives the value.
  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider;

  private final Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider;

  private final Provider<ChooseAddressUseCase> chooseAddressUseCaseProvider;

  private final Provider<GetOrdersForReviewUseCase> getOrdersForReviewUseCaseProvider;

  // This provider and the next five supply the story and slide objects. They appear in the same
  // contiguous order as the story parameters in newInstance, so that each value lands in its
  // matching slot.
  private final Provider<DatabaseGetAllStoriesWithSlidesUseCaseSuspend> databaseGetAllStoriesWithSlidesUseCaseSuspendProvider;

  private final Provider<DatabaseInsertSlidesUseCaseSuspend> databaseInsertSlidesUseCaseSuspendProvider;

  private final Provider<MergeStoriesUseCaseSuspend> mergeStoriesUseCaseSuspendProvider;

  private final Provider<GetStoriesUseCase> getStoriesUseCaseProvider;

  private final Provider<AllStoriesFlow> allStoriesFlowProvider;

  private final Provider<GetStoryByIdUseCase> getStoryByIdUseCaseProvider;

  private final Provider<AuthorizationDataUseCase> authorizationDataUseCaseProvider;

  private final Provider<GetServiceNotificationUseCase> getServiceNotificationUseCaseProvider;

  private final Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider;

  private final Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider;

  // Gson is the only library type among the 23 dependencies. The view model receives whatever Gson
  // object this provider returns at the moment get() runs.
  private final Provider<Gson> gsonProvider;

  private final Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider;

  // The field and parameter name getFreedomUseCase refers to a FreedomUserUseCase value, and it is
  // the last argument in every list.
  private final Provider<FreedomUserUseCase> getFreedomUseCaseProvider;

  // Stores the providers without calling them or checking them for null, so building the factory
  // creates no dependencies. A null provider only shows up later, as a NullPointerException inside
  // get().
  public FoodCategoryFragmentViewModel_Factory(
      Provider<GetRestaurantsUseCaseFlow> getRestaurantsUseCaseProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<ChooseAddressUseCase> chooseAddressUseCaseProvider,
      Provider<GetOrdersForReviewUseCase> getOrdersForReviewUseCaseProvider,
      Provider<DatabaseGetAllStoriesWithSlidesUseCaseSuspend> databaseGetAllStoriesWithSlidesUseCaseSuspendProvider,
      Provider<DatabaseInsertSlidesUseCaseSuspend> databaseInsertSlidesUseCaseSuspendProvider,
      Provider<MergeStoriesUseCaseSuspend> mergeStoriesUseCaseSuspendProvider,
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<AllStoriesFlow> allStoriesFlowProvider,
      Provider<GetStoryByIdUseCase> getStoryByIdUseCaseProvider,
      Provider<AuthorizationDataUseCase> authorizationDataUseCaseProvider,
      Provider<GetServiceNotificationUseCase> getServiceNotificationUseCaseProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider,
      Provider<FreedomUserUseCase> getFreedomUseCaseProvider) {
    // Every field is independent, so the order of these assignments does not matter. Only the
    // parameter order, which create() mirrors, must stay in step with callers.
    this.getRestaurantsUseCaseProvider = getRestaurantsUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getCategoriesWithCountUseCaseProvider = getCategoriesWithCountUseCaseProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.getActiveOrdersUseCaseProvider = getActiveOrdersUseCaseProvider;
    this.chooseAddressUseCaseProvider = chooseAddressUseCaseProvider;
    this.getOrdersForReviewUseCaseProvider = getOrdersForReviewUseCaseProvider;
    this.databaseGetAllStoriesWithSlidesUseCaseSuspendProvider = databaseGetAllStoriesWithSlidesUseCaseSuspendProvider;
    this.databaseInsertSlidesUseCaseSuspendProvider = databaseInsertSlidesUseCaseSuspendProvider;
    this.mergeStoriesUseCaseSuspendProvider = mergeStoriesUseCaseSuspendProvider;
    this.getStoriesUseCaseProvider = getStoriesUseCaseProvider;
    this.allStoriesFlowProvider = allStoriesFlowProvider;
    this.getStoryByIdUseCaseProvider = getStoryByIdUseCaseProvider;
    this.authorizationDataUseCaseProvider = authorizationDataUseCaseProvider;
    this.getServiceNotificationUseCaseProvider = getServiceNotificationUseCaseProvider;
    this.getCollectionsUseCaseProvider = getCollectionsUseCaseProvider;
    this.getCollectionContentUseCaseProvider = getCollectionContentUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.getFavoriteIdsUseCaseProvider = getFavoriteIdsUseCaseProvider;
    this.getFreedomUseCaseProvider = getFreedomUseCaseProvider;
  }

  // Each call builds a new view model, because newInstance always uses new. Java evaluates
  // arguments left to right, so the providers are asked in declaration order, from
  // getRestaurantsUseCaseProvider through getFreedomUseCaseProvider. If one provider throws, the
  // later providers are never called and no view model is built.
  @Override
  public FoodCategoryFragmentViewModel get() {
    // Example: two calls to get() produce two distinct view models, even when every provider
    // returns the same shared object both times.
    return newInstance(getRestaurantsUseCaseProvider.get(), getRestaurantUseCaseProvider.get(), getCategoriesWithCountUseCaseProvider.get(), databaseClearCartUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getCurrentAddressUseCaseProvider.get(), getActiveOrdersUseCaseProvider.get(), chooseAddressUseCaseProvider.get(), getOrdersForReviewUseCaseProvider.get(), databaseGetAllStoriesWithSlidesUseCaseSuspendProvider.get(), databaseInsertSlidesUseCaseSuspendProvider.get(), mergeStoriesUseCaseSuspendProvider.get(), getStoriesUseCaseProvider.get(), allStoriesFlowProvider.get(), getStoryByIdUseCaseProvider.get(), authorizationDataUseCaseProvider.get(), getServiceNotificationUseCaseProvider.get(), getCollectionsUseCaseProvider.get(), getCollectionContentUseCaseProvider.get(), gsonProvider.get(), getFavoriteIdsUseCaseProvider.get(), getFreedomUseCaseProvider.get());
  }

  // Static entry point equivalent to calling the constructor. It does no caching, so two calls
  // give two independent factories that hold the same providers.
  public static FoodCategoryFragmentViewModel_Factory create(
      Provider<GetRestaurantsUseCaseFlow> getRestaurantsUseCaseProvider,
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<GetCategoriesWithCountUseCase> getCategoriesWithCountUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<ChooseAddressUseCase> chooseAddressUseCaseProvider,
      Provider<GetOrdersForReviewUseCase> getOrdersForReviewUseCaseProvider,
      Provider<DatabaseGetAllStoriesWithSlidesUseCaseSuspend> databaseGetAllStoriesWithSlidesUseCaseSuspendProvider,
      Provider<DatabaseInsertSlidesUseCaseSuspend> databaseInsertSlidesUseCaseSuspendProvider,
      Provider<MergeStoriesUseCaseSuspend> mergeStoriesUseCaseSuspendProvider,
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<AllStoriesFlow> allStoriesFlowProvider,
      Provider<GetStoryByIdUseCase> getStoryByIdUseCaseProvider,
      Provider<AuthorizationDataUseCase> authorizationDataUseCaseProvider,
      Provider<GetServiceNotificationUseCase> getServiceNotificationUseCaseProvider,
      Provider<GetCollectionsUseCase> getCollectionsUseCaseProvider,
      Provider<GetCollectionContentUseCase> getCollectionContentUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider,
      Provider<FreedomUserUseCase> getFreedomUseCaseProvider) {
    return new FoodCategoryFragmentViewModel_Factory(getRestaurantsUseCaseProvider, getRestaurantUseCaseProvider, getCategoriesWithCountUseCaseProvider, databaseClearCartUseCaseProvider, getSharedPreferenceUseCaseProvider, saveSharedPreferenceUseCaseProvider, getCurrentAddressUseCaseProvider, getActiveOrdersUseCaseProvider, chooseAddressUseCaseProvider, getOrdersForReviewUseCaseProvider, databaseGetAllStoriesWithSlidesUseCaseSuspendProvider, databaseInsertSlidesUseCaseSuspendProvider, mergeStoriesUseCaseSuspendProvider, getStoriesUseCaseProvider, allStoriesFlowProvider, getStoryByIdUseCaseProvider, authorizationDataUseCaseProvider, getServiceNotificationUseCaseProvider, getCollectionsUseCaseProvider, getCollectionContentUseCaseProvider, gsonProvider, getFavoriteIdsUseCaseProvider, getFreedomUseCaseProvider);
  }

  // Takes dependencies that are already resolved, so it can build the view model without any
  // provider. Its 23 parameters follow the same order as the view model constructor. All 23
  // parameter types differ, so swapping two arguments here fails to compile instead of silently
  // assigning the wrong object.
  public static FoodCategoryFragmentViewModel newInstance(
      GetRestaurantsUseCaseFlow getRestaurantsUseCase,
      GetRestaurantUseCaseSuspendable getRestaurantUseCase,
      GetCategoriesWithCountUseCase getCategoriesWithCountUseCase,
      DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetCurrentAddressFlow getCurrentAddressUseCase, GetActiveOrdersUseCase getActiveOrdersUseCase,
      ChooseAddressUseCase chooseAddressUseCase, GetOrdersForReviewUseCase getOrdersForReviewUseCase,
      DatabaseGetAllStoriesWithSlidesUseCaseSuspend databaseGetAllStoriesWithSlidesUseCaseSuspend,
      DatabaseInsertSlidesUseCaseSuspend databaseInsertSlidesUseCaseSuspend,
      MergeStoriesUseCaseSuspend mergeStoriesUseCaseSuspend, GetStoriesUseCase getStoriesUseCase,
      AllStoriesFlow allStoriesFlow, GetStoryByIdUseCase getStoryByIdUseCase,
      AuthorizationDataUseCase authorizationDataUseCase,
      GetServiceNotificationUseCase getServiceNotificationUseCase,
      GetCollectionsUseCase getCollectionsUseCase,
      GetCollectionContentUseCase getCollectionContentUseCase, Gson gson,
      GetFavoriteIdsUseCase getFavoriteIdsUseCase, FreedomUserUseCase getFreedomUseCase) {
    // Passes every argument straight through, unchanged and unchecked, so a null argument reaches
    // the view model constructor as it is.
    return new FoodCategoryFragmentViewModel(getRestaurantsUseCase, getRestaurantUseCase, getCategoriesWithCountUseCase, databaseClearCartUseCase, getSharedPreferenceUseCase, saveSharedPreferenceUseCase, getCurrentAddressUseCase, getActiveOrdersUseCase, chooseAddressUseCase, getOrdersForReviewUseCase, databaseGetAllStoriesWithSlidesUseCaseSuspend, databaseInsertSlidesUseCaseSuspend, mergeStoriesUseCaseSuspend, getStoriesUseCase, allStoriesFlow, getStoryByIdUseCase, authorizationDataUseCase, getServiceNotificationUseCase, getCollectionsUseCase, getCollectionContentUseCase, gson, getFavoriteIdsUseCase, getFreedomUseCase);
  }
}
