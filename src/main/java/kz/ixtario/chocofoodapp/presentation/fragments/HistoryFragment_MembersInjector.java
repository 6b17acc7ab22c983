/*
 * Injects the history fragment's fields after it exists. The constructor keeps three providers.
 * Every injectMembers call takes one value from each provider, passes the two address use cases to
 * the base-fragment injector, and writes the history presenter last.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.HistoryFragmentPresenter;

/**
 * Reusable across fragments because only providers are stored.
 */
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * Resolved per injection; whether presenters are shared depends on the provider's binding.
   */
  private final Provider<HistoryFragmentPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<HistoryFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, with no validation of the providers.
   */
  public static MembersInjector<HistoryFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<HistoryFragmentPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The base fragment's address use cases are filled before the presenter step, so the subclass
    // field is set last.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns without checks, so presenter must be visible from this package and a null value is
   * stored unchanged.
   */
  public static void injectPresenter(HistoryFragment instance,
      HistoryFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
