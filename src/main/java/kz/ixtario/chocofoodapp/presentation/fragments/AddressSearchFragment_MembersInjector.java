/*
 * Injects an AddressSearchFragment that already exists. It sets the two base-fragment address use
 * cases and then the fragment's addressSearchFragmentPresenter field. This injector keeps the same
 * shape as the other fragments, but its presenter field and setter carry the longer
 * addressSearchFragmentPresenter name. The providers are stored at construction and resolved on
 * every injectMembers call.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AddressSearchFragmentPresenter;

public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<AddressSearchFragmentPresenter> addressSearchFragmentPresenterProvider;

  public AddressSearchFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AddressSearchFragmentPresenter> addressSearchFragmentPresenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.addressSearchFragmentPresenterProvider = addressSearchFragmentPresenterProvider;
  }

  /**
   * Same as calling the constructor. The providers are only stored, so problems with them appear
   * during injection and not here.
   */
  public static MembersInjector<AddressSearchFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AddressSearchFragmentPresenter> addressSearchFragmentPresenterProvider) {
    return new AddressSearchFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, addressSearchFragmentPresenterProvider);
  }

  /**
   * Resolves the current-address provider, then the address-check provider, then the presenter
   * provider, writing each result before the next is fetched. If the presenter provider fails, the
   * two base fields are already set on the instance.
   */
  @Override
  public void injectMembers(AddressSearchFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectAddressSearchFragmentPresenter(instance, addressSearchFragmentPresenterProvider.get());
  }

  /**
   * Writes addressSearchFragmentPresenter with no check, so null is stored as given. Repeated
   * calls replace the previous value, and the field has to be reachable from this package.
   */
  public static void injectAddressSearchFragmentPresenter(AddressSearchFragment instance,
      AddressSearchFragmentPresenter addressSearchFragmentPresenter) {
    instance.addressSearchFragmentPresenter = addressSearchFragmentPresenter;
  }
}
