/*
 * Creates RestaurantReviewsViewModel for Dagger from providers of
 * GetRestaurantReviewDetailSuspend, GetSharedPreferenceDataUseCase and GetRestaurantReviewsPaging.
 * create keeps the providers. Each get resolves all three in constructor order and passes them to
 * newInstance, which builds a fresh view model every time.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetailSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewsPaging;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class RestaurantReviewsViewModel_Factory implements Factory<RestaurantReviewsViewModel> {
  private final Provider<GetRestaurantReviewDetailSuspend> getRestaurantReviewDetailProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  /**
   * Named getReviewsProvider but holds GetRestaurantReviewsPaging. It supplies the third
   * constructor argument, after the review detail use case and the preference reader.
   */
  private final Provider<GetRestaurantReviewsPaging> getReviewsProvider;

  public RestaurantReviewsViewModel_Factory(
      Provider<GetRestaurantReviewDetailSuspend> getRestaurantReviewDetailProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetRestaurantReviewsPaging> getReviewsProvider) {
    this.getRestaurantReviewDetailProvider = getRestaurantReviewDetailProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.getReviewsProvider = getReviewsProvider;
  }

  @Override
  public RestaurantReviewsViewModel get() {
    // Resolution happens on each call, so a provider bound without a scope hands each new view
    // model its own dependency instance.
    return newInstance(getRestaurantReviewDetailProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), getReviewsProvider.get());
  }

  public static RestaurantReviewsViewModel_Factory create(
      Provider<GetRestaurantReviewDetailSuspend> getRestaurantReviewDetailProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetRestaurantReviewsPaging> getReviewsProvider) {
    return new RestaurantReviewsViewModel_Factory(getRestaurantReviewDetailProvider, getSharedPreferenceDataUseCaseProvider, getReviewsProvider);
  }

  /**
   * Builds the view model from ready instances without going through providers. Argument order
   * must match the constructor, and the distinct parameter types enforce that.
   */
  public static RestaurantReviewsViewModel newInstance(
      GetRestaurantReviewDetailSuspend getRestaurantReviewDetail,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetRestaurantReviewsPaging getReviews) {
    return new RestaurantReviewsViewModel(getRestaurantReviewDetail, getSharedPreferenceDataUseCase, getReviews);
  }
}
