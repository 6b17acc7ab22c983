/*
 * Lets Dagger create RestaurantReviewsFragmentPresenter instances from four providers. The
 * constructor or create keeps the providers. get draws one value from each and passes them through
 * newInstance, so every get call yields a new presenter.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetail;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviews;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

/**
 * Dagger factory for RestaurantReviewsFragmentPresenter, taking the review list and review detail
 * use cases, the shared ErrorHelper and the shared-preference data use case.
 */
public final class RestaurantReviewsFragmentPresenter_Factory implements Factory<RestaurantReviewsFragmentPresenter> {
  /**
   * Providers are stored unresolved; none is called until get runs.
   */
  private final Provider<GetRestaurantReviews> getRestaurantReviewsProvider;

  private final Provider<GetRestaurantReviewDetail> getRestaurantReviewDetailProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Unlike the orders, profile and courier factories, ErrorHelper is not the last argument for
   * this presenter; the shared-preference provider follows it.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  /**
   * Assigns the providers without null checks, so a null provider fails with a
   * NullPointerException only when get calls it.
   */
  public RestaurantReviewsFragmentPresenter_Factory(
      Provider<GetRestaurantReviews> getRestaurantReviewsProvider,
      Provider<GetRestaurantReviewDetail> getRestaurantReviewDetailProvider,
      Provider<ErrorHelper> errorHelperProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.getRestaurantReviewsProvider = getRestaurantReviewsProvider;
    this.getRestaurantReviewDetailProvider = getRestaurantReviewDetailProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public RestaurantReviewsFragmentPresenter get() {
    // Providers are queried left to right in constructor order. An exception from any of them
    // stops presenter creation and propagates out of get.
    return newInstance(getRestaurantReviewsProvider.get(), getRestaurantReviewDetailProvider.get(), errorHelperProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It resolves nothing and returns a new factory on each
   * call.
   */
  public static RestaurantReviewsFragmentPresenter_Factory create(
      Provider<GetRestaurantReviews> getRestaurantReviewsProvider,
      Provider<GetRestaurantReviewDetail> getRestaurantReviewDetailProvider,
      Provider<ErrorHelper> errorHelperProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new RestaurantReviewsFragmentPresenter_Factory(getRestaurantReviewsProvider, getRestaurantReviewDetailProvider, errorHelperProvider, getSharedPreferenceDataUseCaseProvider);
  }

  /**
   * Argument order matches the presenter constructor: list use case, detail use case,
   * ErrorHelper, then the shared-preference data use case.
   */
  public static RestaurantReviewsFragmentPresenter newInstance(
      GetRestaurantReviews getRestaurantReviews,
      GetRestaurantReviewDetail getRestaurantReviewDetail, ErrorHelper errorHelper,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new RestaurantReviewsFragmentPresenter(getRestaurantReviews, getRestaurantReviewDetail, errorHelper, getSharedPreferenceDataUseCase);
  }
}
