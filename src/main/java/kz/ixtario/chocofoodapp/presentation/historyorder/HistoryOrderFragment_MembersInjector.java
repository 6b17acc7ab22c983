/*
 * Fills the injected fields of a HistoryOrderFragment that already exists. injectMembers first
 * sets the two address use cases that the fragment inherits, through
 * BaseFragment_MembersInjector's static setters. It then sets presenter from presenterProvider.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class HistoryOrderFragment_MembersInjector implements MembersInjector<HistoryOrderFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<HistoryOrderFragmentPresenter> presenterProvider;

  public HistoryOrderFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<HistoryOrderFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryOrderFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<HistoryOrderFragmentPresenter> presenterProvider) {
    return new HistoryOrderFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryOrderFragment instance) {
    // The inherited fields are set through the base class's own static setters rather than
    // duplicated here, so changes to the base fields are picked up through that injector.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    // The presenter is asked for on every injectMembers call. Whether a re-injected fragment gets
    // the same presenter or a new one depends on how presenterProvider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, so that field must be reachable from this package.
   */
  public static void injectPresenter(HistoryOrderFragment instance,
      HistoryOrderFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
