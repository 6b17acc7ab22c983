/*
 * Builds AddressListBookFragmentPresenter instances for Dagger from three providers, one for the
 * address flow, one for loading addresses from the API and one for address selection. create only
 * stores the providers and resolves nothing. Each get() pulls one value from every provider and
 * passes the three, in a fixed order, to newInstance, which calls the presenter constructor.
 * Nothing is cached here, so each get() yields a new presenter.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressesFromApiUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.SelectAddressUseCase;

public final class AddressListBookFragmentPresenter_Factory implements Factory<AddressListBookFragmentPresenter> {
  private final Provider<GetAllAddressFlow> getAllAddressFlowProvider;

  private final Provider<GetAllAddressesFromApiUseCase> getAllAddressesFromAPiUseCaseProvider;

  private final Provider<SelectAddressUseCase> selectAddressUseCaseProvider;

  public AddressListBookFragmentPresenter_Factory(
      Provider<GetAllAddressFlow> getAllAddressFlowProvider,
      Provider<GetAllAddressesFromApiUseCase> getAllAddressesFromAPiUseCaseProvider,
      Provider<SelectAddressUseCase> selectAddressUseCaseProvider) {
    this.getAllAddressFlowProvider = getAllAddressFlowProvider;
    this.getAllAddressesFromAPiUseCaseProvider = getAllAddressesFromAPiUseCaseProvider;
    this.selectAddressUseCaseProvider = selectAddressUseCaseProvider;
  }

  @Override
  public AddressListBookFragmentPresenter get() {
    // Every provider is asked again on each call, so whether presenters share use cases depends on
    // how those providers are scoped, not on this factory.
    return newInstance(getAllAddressFlowProvider.get(), getAllAddressesFromAPiUseCaseProvider.get(), selectAddressUseCaseProvider.get());
  }

  public static AddressListBookFragmentPresenter_Factory create(
      Provider<GetAllAddressFlow> getAllAddressFlowProvider,
      Provider<GetAllAddressesFromApiUseCase> getAllAddressesFromAPiUseCaseProvider,
      Provider<SelectAddressUseCase> selectAddressUseCaseProvider) {
    return new AddressListBookFragmentPresenter_Factory(getAllAddressFlowProvider, getAllAddressesFromAPiUseCaseProvider, selectAddressUseCaseProvider);
  }

  /**
   * Argument order must match the presenter constructor: flow, API loader, then selection use
   * case. Being static, it lets a caller that already holds the three use cases build a presenter
   * without wrapping them in providers.
   */
  public static AddressListBookFragmentPresenter newInstance(GetAllAddressFlow getAllAddressFlow,
      GetAllAddressesFromApiUseCase getAllAddressesFromAPiUseCase,
      SelectAddressUseCase selectAddressUseCase) {
    return new AddressListBookFragmentPresenter(getAllAddressFlow, getAllAddressesFromAPiUseCase, selectAddressUseCase);
  }
}
