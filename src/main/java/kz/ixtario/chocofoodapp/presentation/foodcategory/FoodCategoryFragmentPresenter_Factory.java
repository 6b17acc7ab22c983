/*
 * Builds FoodCategoryFragmentPresenter objects for Dagger. It keeps one Provider for each of the
 * twelve constructor dependencies. The constructor and the static create method only store those
 * providers and resolve nothing. Each get call pulls one value from every provider in a fixed
 * order and hands them to newInstance. newInstance is the only place here that calls the
 * presenter's constructor. So every get produces a new presenter, while whether its dependencies
 * are shared depends on how each provider is bound.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.foods.GetCategoriesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.tutorials.GetFeaturedTutorialsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class FoodCategoryFragmentPresenter_Factory implements Factory<FoodCategoryFragmentPresenter> {
  /**
   * Providers are held instead of resolved values so that lookup waits until get runs. All twelve
   * fields are final and are assigned exactly once, in the constructor.
   */
  private final Provider<GetRestaurantsUseCase> getRestaurantsUseCaseProvider;

  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetFeaturedTutorialsUseCase> getFeaturedTutorialUseCaseProvider;

  private final Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider;

  private final Provider<GetAuthorizationToken> getAuthorizationTokenProvider;

  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider;

  private final Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider;

  private final Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Stores the providers as given, without calling them or checking for null. A null provider
   * therefore does not fail here; it fails later with a NullPointerException when get dereferences
   * it.
   */
  public FoodCategoryFragmentPresenter_Factory(
      Provider<GetRestaurantsUseCase> getRestaurantsUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetFeaturedTutorialsUseCase> getFeaturedTutorialUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getRestaurantsUseCaseProvider = getRestaurantsUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getFeaturedTutorialUseCaseProvider = getFeaturedTutorialUseCaseProvider;
    this.getAdvertisementBannerUseCaseProvider = getAdvertisementBannerUseCaseProvider;
    this.getAuthorizationTokenProvider = getAuthorizationTokenProvider;
    this.databaseGetAllCartItemUseCaseProvider = databaseGetAllCartItemUseCaseProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.databaseClearAdditionalsUseCaseProvider = databaseClearAdditionalsUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  /**
   * Resolves the providers left to right in field order, then builds the presenter from the
   * results. If one provider throws, every provider before it has already been called and no
   * presenter is returned. For example, if the ErrorHelper provider throws, the eleven use cases
   * ahead of it were already resolved for nothing.
   */
  @Override
  public FoodCategoryFragmentPresenter get() {
    return newInstance(getRestaurantsUseCaseProvider.get(), getRestaurantUseCaseProvider.get(), getCategoriesUseCaseProvider.get(), getFeaturedTutorialUseCaseProvider.get(), getAdvertisementBannerUseCaseProvider.get(), getAuthorizationTokenProvider.get(), databaseGetAllCartItemUseCaseProvider.get(), databaseClearCartUseCaseProvider.get(), databaseClearAdditionalsUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order. It
   * only wraps them, so two calls with the same arguments give two factories that share the same
   * provider objects.
   */
  public static FoodCategoryFragmentPresenter_Factory create(
      Provider<GetRestaurantsUseCase> getRestaurantsUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetFeaturedTutorialsUseCase> getFeaturedTutorialUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalsUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new FoodCategoryFragmentPresenter_Factory(getRestaurantsUseCaseProvider, getRestaurantUseCaseProvider, getCategoriesUseCaseProvider, getFeaturedTutorialUseCaseProvider, getAdvertisementBannerUseCaseProvider, getAuthorizationTokenProvider, databaseGetAllCartItemUseCaseProvider, databaseClearCartUseCaseProvider, databaseClearAdditionalsUseCaseProvider, getSharedPreferenceUseCaseProvider, saveSharedPreferenceUseCaseProvider, errorHelperProvider);
  }

  /**
   * Takes values that are already resolved and passes them positionally to the presenter
   * constructor. This argument order must therefore follow the presenter constructor's parameter
   * order. It bypasses the providers entirely, so a caller that already holds the dependencies can
   * build a presenter directly.
   */
  public static FoodCategoryFragmentPresenter newInstance(GetRestaurantsUseCase getRestaurantsUseCase, GetRestaurantUseCase getRestaurantUseCase, GetCategoriesUseCase getCategoriesUseCase, GetFeaturedTutorialsUseCase getFeaturedTutorialUseCase, GetAdvertisementBannerUseCase getAdvertisementBannerUseCase, GetAuthorizationToken getAuthorizationToken, DatabaseGetAllCartItemUseCase databaseGetAllCartItemUseCase, DatabaseClearCartUseCase databaseClearCartUseCase, DatabaseClearAdditionalsUseCase databaseClearAdditionalsUseCase, GetSharedPreferenceDataUseCase getSharedPreferenceUseCase, SaveSharedPreferenceUseCase saveSharedPreferenceUseCase, ErrorHelper errorHelper) {
    return new FoodCategoryFragmentPresenter(getRestaurantsUseCase, getRestaurantUseCase, getCategoriesUseCase, getFeaturedTutorialUseCase, getAdvertisementBannerUseCase, getAuthorizationToken, databaseGetAllCartItemUseCase, databaseClearCartUseCase, databaseClearAdditionalsUseCase, getSharedPreferenceUseCase, saveSharedPreferenceUseCase, errorHelper);
  }
}
