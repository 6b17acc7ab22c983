/*
 * Fills the order review comment fragment's dependencies after the fragment is constructed. Three
 * providers are stored at creation. Each injectMembers call pulls one value from every provider,
 * routes the two address use cases through the base-fragment injector, and then sets the
 * review-comment presenter on the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderReviewCommentFragmentPresenter;

/**
 * Carries only the providers, so one injector can handle any number of fragment instances.
 */
public final class OrderReviewCommentFragment_MembersInjector implements MembersInjector<OrderReviewCommentFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * get() runs once per injection; whether presenters are shared is up to this provider's binding.
   */
  private final Provider<OrderReviewCommentFragmentPresenter> presenterProvider;

  public OrderReviewCommentFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderReviewCommentFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; null providers are not rejected here.
   */
  public static MembersInjector<OrderReviewCommentFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderReviewCommentFragmentPresenter> presenterProvider) {
    return new OrderReviewCommentFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderReviewCommentFragment instance) {
    // Base-class fields are written first, so the presenter is always the last field set.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and reachable from this package;
   * a null instance throws NullPointerException.
   */
  public static void injectPresenter(OrderReviewCommentFragment instance,
      OrderReviewCommentFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
