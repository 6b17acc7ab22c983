/*
 * Injects an already created AddAddressListBookFragment in two stages. First it sets the
 * current-address and address-check use cases through the base fragment's injector, then it sets
 * the presenter field. The three providers are kept from construction and asked for values only
 * inside injectMembers.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AddAddressListBookFragmentPresenter;

public final class AddAddressListBookFragment_MembersInjector implements MembersInjector<AddAddressListBookFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<AddAddressListBookFragmentPresenter> presenterProvider;

  public AddAddressListBookFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AddAddressListBookFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor. It does not resolve anything, so a provider that
   * cannot supply a value only fails once injectMembers runs.
   */
  public static MembersInjector<AddAddressListBookFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AddAddressListBookFragmentPresenter> presenterProvider) {
    return new AddAddressListBookFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * The provider calls run in a fixed order: both base-fragment dependencies first, then the
   * presenter. If the presenter provider throws, the two base fields have already been written.
   */
  @Override
  public void injectMembers(AddAddressListBookFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write that does no checking. Calling it again replaces the earlier presenter,
   * and the field must be visible to this package for the assignment to compile.
   */
  public static void injectPresenter(AddAddressListBookFragment instance,
      AddAddressListBookFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
