/*
 * Builds SuggestAddressViewModel instances for Dagger from three providers: use cases for address
 * suggestions, shared-preference data and saving an address. Each get() resolves all three
 * providers again and passes the results to newInstance in constructor order. create only stores
 * the providers, and newInstance skips providers entirely for callers that already hold the use
 * cases.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.address.SaveAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class SuggestAddressViewModel_Factory implements Factory<SuggestAddressViewModel> {
  /**
   * Providers are kept rather than values so each get() obtains its dependencies according to the
   * providers' own scoping.
   */
  private final Provider<SuggestAddressesUseCaseSuspend> suggestAddressesUseCaseSuspendProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveAddressUseCase> saveAddressUseCaseProvider;

  public SuggestAddressViewModel_Factory(
      Provider<SuggestAddressesUseCaseSuspend> suggestAddressesUseCaseSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider) {
    this.suggestAddressesUseCaseSuspendProvider = suggestAddressesUseCaseSuspendProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveAddressUseCaseProvider = saveAddressUseCaseProvider;
  }

  @Override
  public SuggestAddressViewModel get() {
    // Arguments follow the constructor order: suggestions use case, preferences use case, then
    // save use case.
    return newInstance(suggestAddressesUseCaseSuspendProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), saveAddressUseCaseProvider.get());
  }

  public static SuggestAddressViewModel_Factory create(
      Provider<SuggestAddressesUseCaseSuspend> suggestAddressesUseCaseSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveAddressUseCase> saveAddressUseCaseProvider) {
    // Equivalent to calling the constructor; no provider is resolved at this point.
    return new SuggestAddressViewModel_Factory(suggestAddressesUseCaseSuspendProvider, getSharedPreferenceDataUseCaseProvider, saveAddressUseCaseProvider);
  }

  public static SuggestAddressViewModel newInstance(
      SuggestAddressesUseCaseSuspend suggestAddressesUseCaseSuspend,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveAddressUseCase saveAddressUseCase) {
    return new SuggestAddressViewModel(suggestAddressesUseCaseSuspend, getSharedPreferenceDataUseCase, saveAddressUseCase);
  }
}
