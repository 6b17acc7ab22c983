/*
 * Wires an OrdersReviewFragment's dependencies for Dagger. The injector keeps the providers it was
 * given and uses them only inside injectMembers. There, the current-address and address-check use
 * cases are set via the BaseFragment_MembersInjector helpers, and the review presenter is set by
 * injectPresenter. Calls follow that order every time, and each call reads every provider once.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.OrdersReviewFragmentPresenter;

public final class OrdersReviewFragment_MembersInjector implements MembersInjector<OrdersReviewFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;
  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;
  private final Provider<OrdersReviewFragmentPresenter> presenterProvider;

  public OrdersReviewFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrdersReviewFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the public constructor; the providers are stored, not invoked, at this point.
   */
  public static MembersInjector<OrdersReviewFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrdersReviewFragmentPresenter> presenterProvider) {
    return new OrdersReviewFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * If the same fragment is injected twice, every field is overwritten with whatever the providers
   * return the second time.
   */
  @Override
  public void injectMembers(OrdersReviewFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write, so the presenter field must be reachable from this package.
   */
  public static void injectPresenter(OrdersReviewFragment instance,
      OrdersReviewFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
