/*
 * Builds ChooseAddressFromListViewModel instances for Dagger from providers of three address use
 * cases. The providers are stored when the factory is constructed, directly or through create.
 * Each get call reads every provider once and hands the three values to newInstance, which calls
 * the view model constructor. Nothing is cached here, so every get yields a new view model.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressesFromApiUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.SelectAddressUseCase;

public final class ChooseAddressFromListViewModel_Factory implements Factory<ChooseAddressFromListViewModel> {
  private final Provider<GetAllAddressFlow> getAllAddressFlowProvider;

  private final Provider<GetAllAddressesFromApiUseCase> getAllAddressesUseCaseProvider;

  private final Provider<SelectAddressUseCase> selectAddressUseCaseProvider;

  public ChooseAddressFromListViewModel_Factory(
      Provider<GetAllAddressFlow> getAllAddressFlowProvider,
      Provider<GetAllAddressesFromApiUseCase> getAllAddressesUseCaseProvider,
      Provider<SelectAddressUseCase> selectAddressUseCaseProvider) {
    this.getAllAddressFlowProvider = getAllAddressFlowProvider;
    this.getAllAddressesUseCaseProvider = getAllAddressesUseCaseProvider;
    this.selectAddressUseCaseProvider = selectAddressUseCaseProvider;
  }

  @Override
  public ChooseAddressFromListViewModel get() {
    // The arguments follow the constructor's order: the address flow, then the use case that loads
    // addresses from the API, then the selection use case.
    return newInstance(getAllAddressFlowProvider.get(), getAllAddressesUseCaseProvider.get(), selectAddressUseCaseProvider.get());
  }

  public static ChooseAddressFromListViewModel_Factory create(
      Provider<GetAllAddressFlow> getAllAddressFlowProvider,
      Provider<GetAllAddressesFromApiUseCase> getAllAddressesUseCaseProvider,
      Provider<SelectAddressUseCase> selectAddressUseCaseProvider) {
    return new ChooseAddressFromListViewModel_Factory(getAllAddressFlowProvider, getAllAddressesUseCaseProvider, selectAddressUseCaseProvider);
  }

  /**
   * This static path skips the providers, so a caller that already holds the three use cases can
   * build the view model directly.
   */
  public static ChooseAddressFromListViewModel newInstance(GetAllAddressFlow getAllAddressFlow,
      GetAllAddressesFromApiUseCase getAllAddressesUseCase, SelectAddressUseCase selectAddressUseCase) {
    return new ChooseAddressFromListViewModel(getAllAddressFlow, getAllAddressesUseCase, selectAddressUseCase);
  }
}
