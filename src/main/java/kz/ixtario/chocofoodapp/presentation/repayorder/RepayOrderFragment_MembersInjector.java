/*
 * Fills the injectable fields of an existing RepayOrderFragment. injectMembers sets the two
 * address use cases through BaseFragment_MembersInjector, then sets the presenter field. Each call
 * takes one value from each provider. The static injectPresenter lets other code set only the
 * presenter.
 */
package kz.ixtario.chocofoodapp.presentation.repayorder;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class RepayOrderFragment_MembersInjector
    implements MembersInjector<RepayOrderFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<RepayOrderFragmentPresenter> presenterProvider;

  public RepayOrderFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<RepayOrderFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepayOrderFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<RepayOrderFragmentPresenter> presenterProvider) {
    return new RepayOrderFragment_MembersInjector(
        getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * Sets the base-class fields before the presenter field. Calling this again on the same fragment
   * overwrites all three with new provider values.
   */
  @Override
  public void injectMembers(RepayOrderFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(
        instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(
        instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field directly, so that field must be reachable from this package. No
   * null check is made.
   */
  public static void injectPresenter(
      RepayOrderFragment instance, RepayOrderFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
