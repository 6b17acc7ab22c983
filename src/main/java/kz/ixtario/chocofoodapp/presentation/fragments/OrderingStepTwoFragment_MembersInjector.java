/*
 * Supplies an OrderingStepTwoFragment with its address use cases and step-two presenter through
 * Dagger. Three providers are captured once when the injector is built. Each injectMembers call
 * then draws a fresh value from every provider. The address use cases go through the
 * BaseFragment_MembersInjector setters, and the presenter goes through the static injectPresenter.
 * The fragment's own field holds the result, not this injector.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepTwoFragmentPresenter;

public final class OrderingStepTwoFragment_MembersInjector implements MembersInjector<OrderingStepTwoFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;
  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;
  /**
   * Returns whatever instance its binding decides on; this class neither copies nor keeps it.
   */
  private final Provider<OrderingStepTwoFragmentPresenter> presenterProvider;

  public OrderingStepTwoFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderingStepTwoFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderingStepTwoFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderingStepTwoFragmentPresenter> presenterProvider) {
    return new OrderingStepTwoFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * Three get calls in a set order; the presenter is obtained last, after both base-class fields
   * have been assigned.
   */
  @Override
  public void injectMembers(OrderingStepTwoFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called on its own to replace the presenter, for example with a test double, since it
   * only performs the field assignment.
   */
  public static void injectPresenter(OrderingStepTwoFragment instance,
      OrderingStepTwoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
