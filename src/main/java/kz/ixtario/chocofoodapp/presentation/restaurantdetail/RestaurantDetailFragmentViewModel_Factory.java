/*
 * Supplies RestaurantDetailFragmentViewModel to Dagger from six use-case providers. The
 * constructor and create only store the providers, and nothing is resolved until get runs. Each
 * get resolves the six providers in declaration order and passes the results to newInstance.
 * newInstance forwards them unchanged to the view model constructor, so every call yields a new
 * view model.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetInactiveRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPromotionsByRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.AddRestOpenStatsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetailSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsCloseTimeUseCase;

public final class RestaurantDetailFragmentViewModel_Factory implements Factory<RestaurantDetailFragmentViewModel> {
  /**
   * The field is named getRestaurantUseCaseProvider, but it supplies
   * GetRestaurantUseCaseSuspendable. The matching parameter of newInstance uses the same shortened
   * name.
   */
  private final Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider;

  private final Provider<GetInactiveRestaurantUseCase> getInactiveRestaurantUseCaseProvider;

  private final Provider<GetRestaurantReviewDetailSuspend> getRestaurantReviewDetailSuspendProvider;

  private final Provider<GetPromotionsByRestaurantUseCase> getPromotionsByRestaurantUseCaseProvider;

  private final Provider<AddRestOpenStatsUseCase> addRestOpenStatsUseCaseProvider;

  private final Provider<GetRestaurantsCloseTimeUseCase> getRestaurantsCloseTimeUseCaseProvider;

  /**
   * Only stores the providers. A null provider is not rejected here and fails only when get calls
   * it.
   */
  public RestaurantDetailFragmentViewModel_Factory(
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<GetInactiveRestaurantUseCase> getInactiveRestaurantUseCaseProvider,
      Provider<GetRestaurantReviewDetailSuspend> getRestaurantReviewDetailSuspendProvider,
      Provider<GetPromotionsByRestaurantUseCase> getPromotionsByRestaurantUseCaseProvider,
      Provider<AddRestOpenStatsUseCase> addRestOpenStatsUseCaseProvider,
      Provider<GetRestaurantsCloseTimeUseCase> getRestaurantsCloseTimeUseCaseProvider) {
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getInactiveRestaurantUseCaseProvider = getInactiveRestaurantUseCaseProvider;
    this.getRestaurantReviewDetailSuspendProvider = getRestaurantReviewDetailSuspendProvider;
    this.getPromotionsByRestaurantUseCaseProvider = getPromotionsByRestaurantUseCaseProvider;
    this.addRestOpenStatsUseCaseProvider = addRestOpenStatsUseCaseProvider;
    this.getRestaurantsCloseTimeUseCaseProvider = getRestaurantsCloseTimeUseCaseProvider;
  }

  @Override
  public RestaurantDetailFragmentViewModel get() {
    // Trace of one call: getRestaurantUseCaseProvider.get() runs first and
    // getRestaurantsCloseTimeUseCaseProvider.get() runs last. If the third provider throws, the
    // fourth through sixth are never called and no view model is built.
    return newInstance(getRestaurantUseCaseProvider.get(), getInactiveRestaurantUseCaseProvider.get(), getRestaurantReviewDetailSuspendProvider.get(), getPromotionsByRestaurantUseCaseProvider.get(), addRestOpenStatsUseCaseProvider.get(), getRestaurantsCloseTimeUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call. The key-module factories, by contrast, hand out one shared
   * instance.
   */
  public static RestaurantDetailFragmentViewModel_Factory create(
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<GetInactiveRestaurantUseCase> getInactiveRestaurantUseCaseProvider,
      Provider<GetRestaurantReviewDetailSuspend> getRestaurantReviewDetailSuspendProvider,
      Provider<GetPromotionsByRestaurantUseCase> getPromotionsByRestaurantUseCaseProvider,
      Provider<AddRestOpenStatsUseCase> addRestOpenStatsUseCaseProvider,
      Provider<GetRestaurantsCloseTimeUseCase> getRestaurantsCloseTimeUseCaseProvider) {
    return new RestaurantDetailFragmentViewModel_Factory(getRestaurantUseCaseProvider, getInactiveRestaurantUseCaseProvider, getRestaurantReviewDetailSuspendProvider, getPromotionsByRestaurantUseCaseProvider, addRestOpenStatsUseCaseProvider, getRestaurantsCloseTimeUseCaseProvider);
  }

  /**
   * Code that already holds concrete use cases can build the view model directly here, bypassing
   * providers. get also routes through this method, so both paths construct the view model
   * identically.
   */
  public static RestaurantDetailFragmentViewModel newInstance(
      GetRestaurantUseCaseSuspendable getRestaurantUseCase,
      GetInactiveRestaurantUseCase getInactiveRestaurantUseCase,
      GetRestaurantReviewDetailSuspend getRestaurantReviewDetailSuspend,
      GetPromotionsByRestaurantUseCase getPromotionsByRestaurantUseCase,
      AddRestOpenStatsUseCase addRestOpenStatsUseCase,
      GetRestaurantsCloseTimeUseCase getRestaurantsCloseTimeUseCase) {
    // Arguments go to the constructor in exactly the order received, with no checks or defaults.
    return new RestaurantDetailFragmentViewModel(getRestaurantUseCase, getInactiveRestaurantUseCase, getRestaurantReviewDetailSuspend, getPromotionsByRestaurantUseCase, addRestOpenStatsUseCase, getRestaurantsCloseTimeUseCase);
  }
}
