/*
 * Builds a PromotionsFragmentPresenter from ten Dagger providers, one for each constructor
 * argument. The constructor and create() only store the providers, so nothing is resolved until
 * get() runs. get() asks each provider for its value once and hands the ten values to newInstance,
 * which calls the presenter constructor. Because newInstance always uses new, every get() returns
 * a separate presenter object. Whether the dependencies inside it are shared depends on how the
 * supplied providers behave.
 */
package kz.ixtario.chocofoodapp.presentation.promotions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPromotionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * Dagger calls get() whenever a PromotionsFragmentPresenter is requested through this factory. Its
 * only state is the final provider fields, which are set once in the constructor and never
 * reassigned.
 */
public final class PromotionsFragmentPresenter_Factory implements Factory<PromotionsFragmentPresenter> {
  /**
   * Holds one provider per presenter dependency, declared in the same order as the presenter
   * constructor's parameters. None of them is resolved or checked before get().
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider;

  private final Provider<GetAuthorizationToken> getAuthorizationTokenProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemsUseCaseProvider;

  private final Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider;

  private final Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Stores each provider as given, with no null check. A null provider therefore fails with a
   * NullPointerException only when get() first calls it, not when the factory is built.
   */
  public PromotionsFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemsUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getAdvertisementBannerUseCaseProvider = getAdvertisementBannerUseCaseProvider;
    this.getAuthorizationTokenProvider = getAuthorizationTokenProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.databaseGetAllCartItemsUseCaseProvider = databaseGetAllCartItemsUseCaseProvider;
    this.databaseClearCartUseCaseProvider = databaseClearCartUseCaseProvider;
    this.databaseClearAdditionalUseCaseProvider = databaseClearAdditionalUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  /**
   * Resolves the providers left to right, with one get() call each. The argument order must match
   * newInstance. All ten types differ, so a swapped argument fails to compile instead of silently
   * wiring the wrong dependency.
   */
  @Override
  public PromotionsFragmentPresenter get() {
    // The cart-items provider feeds the databaseGetAllCartItemUseCase parameter, and the
    // clear-additionals provider feeds databaseClearAdditionalsUseCase, even though their names
    // differ slightly.
    return newInstance(getSharedPreferenceUseCaseProvider.get(),
        getRestaurantUseCaseProvider.get(),
        saveSharedPreferenceUseCaseProvider.get(),
        getAdvertisementBannerUseCaseProvider.get(),
        getAuthorizationTokenProvider.get(),
        getPromotionsUseCaseProvider.get(),
        databaseGetAllCartItemsUseCaseProvider.get(),
        databaseClearCartUseCaseProvider.get(),
        databaseClearAdditionalUseCaseProvider.get(),
        errorHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor. Each call returns a new factory that
   * wraps the same provider objects passed in.
   */
  public static PromotionsFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetAdvertisementBannerUseCase> getAdvertisementBannerUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<DatabaseGetAllCartItemUseCase> databaseGetAllCartItemsUseCaseProvider,
      Provider<DatabaseClearCartUseCase> databaseClearCartUseCaseProvider,
      Provider<DatabaseClearAdditionalsUseCase> databaseClearAdditionalUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new PromotionsFragmentPresenter_Factory(getSharedPreferenceUseCaseProvider,
        getRestaurantUseCaseProvider,
        saveSharedPreferenceUseCaseProvider,
        getAdvertisementBannerUseCaseProvider,
        getAuthorizationTokenProvider,
        getPromotionsUseCaseProvider,
        databaseGetAllCartItemsUseCaseProvider,
        databaseClearCartUseCaseProvider,
        databaseClearAdditionalUseCaseProvider,
        errorHelperProvider);
  }

  /**
   * Builds the presenter from ready instances without going through providers. It is the only
   * place in this factory that calls the presenter constructor. A change to that constructor's
   * parameters needs matching changes here, in get(), in create(), in the constructor and in the
   * fields.
   */
  public static PromotionsFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetRestaurantUseCase getRestaurantUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetAdvertisementBannerUseCase getAdvertisementBannerUseCase,
      GetAuthorizationToken getAuthorizationToken,
      GetPromotionsUseCase getPromotionsUseCase,
      DatabaseGetAllCartItemUseCase databaseGetAllCartItemUseCase,
      DatabaseClearCartUseCase databaseClearCartUseCase,
      DatabaseClearAdditionalsUseCase databaseClearAdditionalsUseCase, ErrorHelper errorHelper) {
    return new PromotionsFragmentPresenter(getSharedPreferenceDataUseCase,
        getRestaurantUseCase,
        saveSharedPreferenceUseCase,
        getAdvertisementBannerUseCase,
        getAuthorizationToken,
        getPromotionsUseCase,
        databaseGetAllCartItemUseCase,
        databaseClearCartUseCase,
        databaseClearAdditionalsUseCase,
        errorHelper);
  }
}
