package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetail;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviews;

/**
 * Dagger factory for RestaurantReviewsFragmentPresenter, taking the review list and review detail
 * use cases plus the shared ErrorHelper.
 */
public final class RestaurantReviewsFragmentPresenter_Factory implements Factory<RestaurantReviewsFragmentPresenter> {
  private final Provider<GetRestaurantReviews> getRestaurantReviewsProvider;

  private final Provider<GetRestaurantReviewDetail> getRestaurantReviewDetailProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  public RestaurantReviewsFragmentPresenter_Factory(
      Provider<GetRestaurantReviews> getRestaurantReviewsProvider,
      Provider<GetRestaurantReviewDetail> getRestaurantReviewDetailProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getRestaurantReviewsProvider = getRestaurantReviewsProvider;
    this.getRestaurantReviewDetailProvider = getRestaurantReviewDetailProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  /**
   * Returns a new presenter on every call; no instance is kept between calls.
   */
  @Override
  public RestaurantReviewsFragmentPresenter get() {
    return newInstance(getRestaurantReviewsProvider.get(), getRestaurantReviewDetailProvider.get(), errorHelperProvider.get());
  }

  public static RestaurantReviewsFragmentPresenter_Factory create(
      Provider<GetRestaurantReviews> getRestaurantReviewsProvider,
      Provider<GetRestaurantReviewDetail> getRestaurantReviewDetailProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new RestaurantReviewsFragmentPresenter_Factory(getRestaurantReviewsProvider, getRestaurantReviewDetailProvider, errorHelperProvider);
  }

  /**
   * Argument order matches the presenter constructor: list use case, detail use case, then
   * ErrorHelper.
   */
  public static RestaurantReviewsFragmentPresenter newInstance(
      GetRestaurantReviews getRestaurantReviews,
      GetRestaurantReviewDetail getRestaurantReviewDetail, ErrorHelper errorHelper) {
    return new RestaurantReviewsFragmentPresenter(getRestaurantReviews, getRestaurantReviewDetail, errorHelper);
  }
}
