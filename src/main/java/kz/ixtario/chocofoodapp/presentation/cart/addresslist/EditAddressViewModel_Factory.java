/*
 * Builds EditAddressViewModel instances for Dagger from providers of three address use cases:
 * deleting suggested addresses, saving an address and selecting one. The providers are held from
 * construction on. Each get call reads every provider once and passes the values to newInstance,
 * which invokes the view model constructor. No instance is cached here, so every get yields a new
 * view model.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.DeleteUserSuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.SaveAddressUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.SelectAddressUseCase;

public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
  private final Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider;

  private final Provider<SaveAddressUseCase> saveAddressUseCaseProvider;

  private final Provider<SelectAddressUseCase> selectAddressUseCaseProvider;

  public EditAddressViewModel_Factory(
      Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider,
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider,
      Provider<SelectAddressUseCase> selectAddressUseCaseProvider) {
    this.deleteUserSuggestAddressesUseCaseProvider = deleteUserSuggestAddressesUseCaseProvider;
    this.saveAddressUseCaseProvider = saveAddressUseCaseProvider;
    this.selectAddressUseCaseProvider = selectAddressUseCaseProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // The order follows the constructor: the delete use case, then save, then select. Because the
    // three types differ, swapping any two arguments would not compile.
    return newInstance(deleteUserSuggestAddressesUseCaseProvider.get(), saveAddressUseCaseProvider.get(), selectAddressUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same three providers.
   */
  public static EditAddressViewModel_Factory create(
      Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider,
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider,
      Provider<SelectAddressUseCase> selectAddressUseCaseProvider) {
    return new EditAddressViewModel_Factory(deleteUserSuggestAddressesUseCaseProvider, saveAddressUseCaseProvider, selectAddressUseCaseProvider);
  }

  /**
   * Can be used without Dagger when the three use cases are already at hand.
   */
  public static EditAddressViewModel newInstance(
      DeleteUserSuggestAddressesUseCase deleteUserSuggestAddressesUseCase,
      SaveAddressUseCase saveAddressUseCase, SelectAddressUseCase selectAddressUseCase) {
    return new EditAddressViewModel(deleteUserSuggestAddressesUseCase, saveAddressUseCase, selectAddressUseCase);
  }
}
