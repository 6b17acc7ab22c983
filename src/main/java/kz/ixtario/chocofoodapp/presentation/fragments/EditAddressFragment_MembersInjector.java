/*
 * Supplies the address-editing fragment with its dependencies after construction. Each
 * injectMembers call reads all three providers once, gives the current-address and address-check
 * use cases to the base-fragment injector, and then assigns the edit-address presenter.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.EditAddressFragmentPresenter;

/**
 * Holds no state beyond the providers and can inject any number of fragments.
 */
public final class EditAddressFragment_MembersInjector implements MembersInjector<EditAddressFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * get() is called per injection, so this binding decides whether fragments share a presenter.
   */
  private final Provider<EditAddressFragmentPresenter> presenterProvider;

  public EditAddressFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<EditAddressFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that just calls the constructor; arguments are unchecked.
   */
  public static MembersInjector<EditAddressFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<EditAddressFragmentPresenter> presenterProvider) {
    return new EditAddressFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditAddressFragment instance) {
    // Inherited use cases are set before the presenter, keeping base-class fields first.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, so presenter must stay non-private; a null instance throws
   * NullPointerException.
   */
  public static void injectPresenter(EditAddressFragment instance,
      EditAddressFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
