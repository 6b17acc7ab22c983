/*
 * Injects the bank-cards fragment after construction using three providers fixed at creation. Each
 * injectMembers call asks every provider for a value, hands the address use cases to the
 * base-fragment injector, and finally stores the bank-cards presenter in the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentPresenter;

/**
 * Holds nothing but the providers, so it is safe to reuse across fragment instances.
 */
public final class BankCardsFragment_MembersInjector implements MembersInjector<BankCardsFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * get() runs for each injected fragment; whether presenters are shared depends on how this
   * provider is bound.
   */
  private final Provider<BankCardsFragmentPresenter> presenterProvider;

  public BankCardsFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<BankCardsFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor; providers are not checked for null.
   */
  public static MembersInjector<BankCardsFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<BankCardsFragmentPresenter> presenterProvider) {
    return new BankCardsFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BankCardsFragment instance) {
    // Base-fragment fields first, presenter last; moving the presenter step earlier would change
    // the order in which fields are set.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly, so presenter cannot be private; a null presenter is stored unchanged.
   */
  public static void injectPresenter(BankCardsFragment instance,
      BankCardsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
