/*
 * Completes an AddressListBookFragment after it has been created. It does this by pushing values
 * from three stored providers into its fields: the two address use cases declared by the base
 * fragment, and then the presenter. Nothing is resolved until injectMembers is called, and every
 * call resolves all three again.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AddressListBookFragmentPresenter;

public final class AddressListBookFragment_MembersInjector implements MembersInjector<AddressListBookFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<AddressListBookFragmentPresenter> presenterProvider;

  public AddressListBookFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AddressListBookFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the three providers in a new injector without touching them. Any null or failing
   * provider surfaces only when injection runs.
   */
  public static MembersInjector<AddressListBookFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AddressListBookFragmentPresenter> presenterProvider) {
    return new AddressListBookFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * Base-fragment fields are set first, through BaseFragment_MembersInjector, and the presenter
   * last. Running this twice on one fragment asks every provider again and overwrites the earlier
   * values.
   */
  @Override
  public void injectMembers(AddressListBookFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Stores the presenter directly, with no null check. A null instance throws
   * NullPointerException, and the field cannot be private because this package writes it.
   */
  public static void injectPresenter(AddressListBookFragment instance,
      AddressListBookFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
