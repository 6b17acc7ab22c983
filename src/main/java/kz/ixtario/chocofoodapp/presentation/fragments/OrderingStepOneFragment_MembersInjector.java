/*
 * Fills the dependency fields of an OrderingStepOneFragment for Dagger. A caller builds the
 * injector with three providers, through create or the constructor, and then calls injectMembers
 * on each fragment. That call takes one value from each provider. It passes the two address use
 * cases to the BaseFragment_MembersInjector helpers and sets the presenter itself. The providers
 * are the only state and never change after construction, so one injector can serve many
 * fragments.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepOneFragmentPresenter;

public final class OrderingStepOneFragment_MembersInjector implements MembersInjector<OrderingStepOneFragment> {
  /**
   * Stored rather than resolved here, so each injectMembers call asks the provider again for a
   * value.
   */
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;
  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;
  private final Provider<OrderingStepOneFragmentPresenter> presenterProvider;

  public OrderingStepOneFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderingStepOneFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderingStepOneFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<OrderingStepOneFragmentPresenter> presenterProvider) {
    return new OrderingStepOneFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * Base-class values are set first, then the presenter, with one get per provider per call; if a
   * get throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(OrderingStepOneFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without an injector; it assigns the field directly, which
   * only works because the field is visible within this package.
   */
  public static void injectPresenter(OrderingStepOneFragment instance,
      OrderingStepOneFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
