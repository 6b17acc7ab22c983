/*
 * Builds AddAddressDetailViewModel instances for Dagger from two providers: one for the
 * address-saving use case and one for the suggested-address deletion use case. create wraps the
 * providers once. Each later get() asks both providers for a value and hands the values to
 * newInstance, which calls the constructor.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.DeleteUserSuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.SaveAddressUseCase;

public final class AddAddressDetailViewModel_Factory implements Factory<AddAddressDetailViewModel> {
  private final Provider<SaveAddressUseCase> saveAddressUseCaseProvider;

  private final Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider;

  public AddAddressDetailViewModel_Factory(
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider,
      Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider) {
    this.saveAddressUseCaseProvider = saveAddressUseCaseProvider;
    this.deleteUserSuggestAddressesUseCaseProvider = deleteUserSuggestAddressesUseCaseProvider;
  }

  @Override
  public AddAddressDetailViewModel get() {
    // Both providers are queried on every call, in constructor order, so each view model gets
    // whatever instances those bindings supply. If a provider throws, the exception propagates and
    // no view model is built.
    return newInstance(saveAddressUseCaseProvider.get(), deleteUserSuggestAddressesUseCaseProvider.get());
  }

  public static AddAddressDetailViewModel_Factory create(
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider,
      Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider) {
    return new AddAddressDetailViewModel_Factory(saveAddressUseCaseProvider, deleteUserSuggestAddressesUseCaseProvider);
  }

  public static AddAddressDetailViewModel newInstance(SaveAddressUseCase saveAddressUseCase,
      DeleteUserSuggestAddressesUseCase deleteUserSuggestAddressesUseCase) {
    return new AddAddressDetailViewModel(saveAddressUseCase, deleteUserSuggestAddressesUseCase);
  }
}
