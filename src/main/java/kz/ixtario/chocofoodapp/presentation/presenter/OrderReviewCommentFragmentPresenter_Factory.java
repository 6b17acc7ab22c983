/*
 * Builds OrderReviewCommentFragmentPresenter from three providers, for the shared-preference
 * reader, the review-posting use case and the ErrorHelper. get() resolves them fresh on every call
 * and passes them to newInstance, which calls the presenter constructor.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostCreateOrderReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class OrderReviewCommentFragmentPresenter_Factory implements Factory<OrderReviewCommentFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<PostCreateOrderReviewUseCase> postCreateOrderReviewUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  public OrderReviewCommentFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<PostCreateOrderReviewUseCase> postCreateOrderReviewUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.postCreateOrderReviewUseCaseProvider = postCreateOrderReviewUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  /**
   * Returns a new presenter on each call. The three providers are queried left to right, and an
   * exception from any of them stops construction before the providers after it are asked.
   */
  @Override
  public OrderReviewCommentFragmentPresenter get() {
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), postCreateOrderReviewUseCaseProvider.get(), errorHelperProvider.get());
  }

  public static OrderReviewCommentFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<PostCreateOrderReviewUseCase> postCreateOrderReviewUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    // Stores the three providers as given, without checking for null. A null provider fails only
    // when get() dereferences it.
    return new OrderReviewCommentFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, postCreateOrderReviewUseCaseProvider, errorHelperProvider);
  }

  /**
   * Lets a caller build the presenter from instances it already holds, bypassing the providers.
   * The argument order must match the presenter constructor.
   */
  public static OrderReviewCommentFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      PostCreateOrderReviewUseCase postCreateOrderReviewUseCase, ErrorHelper errorHelper) {
    return new OrderReviewCommentFragmentPresenter(getSharedPreferenceDataUseCase, postCreateOrderReviewUseCase, errorHelper);
  }
}
