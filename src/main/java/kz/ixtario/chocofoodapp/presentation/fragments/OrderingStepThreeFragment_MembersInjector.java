/*
 * Injects dependencies into an OrderingStepThreeFragment using Dagger's MembersInjector contract.
 * The constructor, or the create factory, keeps providers for two address use cases and a
 * step-three presenter. injectMembers asks each provider for a value once per call. It gives the
 * use cases to the shared BaseFragment_MembersInjector setters and stores the presenter through
 * injectPresenter. Nothing is cached between calls, so whether fragments share instances depends
 * only on what the providers return.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepThreeFragmentPresenter;

public final class OrderingStepThreeFragment_MembersInjector implements MembersInjector<OrderingStepThreeFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;
  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;
  private final Provider<OrderingStepThreeFragmentPresenter> presenterProvider;

  public OrderingStepThreeFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderingStepThreeFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Simply calls the constructor, but exposes the result only as the MembersInjector interface.
   */
  public static MembersInjector<OrderingStepThreeFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderingStepThreeFragmentPresenter> presenterProvider) {
    return new OrderingStepThreeFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * The order is fixed: the two base-fragment fields first, then the presenter. An exception from
   * any provider stops the remaining assignments for that fragment.
   */
  @Override
  public void injectMembers(OrderingStepThreeFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field with no null check, so a null from the provider is stored as is.
   */
  public static void injectPresenter(OrderingStepThreeFragment instance,
      OrderingStepThreeFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
