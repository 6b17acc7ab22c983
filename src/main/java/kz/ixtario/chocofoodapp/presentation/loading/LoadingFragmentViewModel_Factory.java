/*
 * Builds LoadingFragmentViewModel instances for Dagger/Hilt from seven providers covering the user
 * profile, shared preferences, logout, current address, city list and available providers. The
 * constructor or create() only stores the providers. get() resolves each one once, left to right,
 * and passes the results in constructor order to newInstance(), which calls the view-model
 * constructor directly. Since get() queries the providers on every call, each call produces a
 * fresh view model. Whether the use cases behind it are shared depends on each provider's binding.
 */
package kz.ixtario.chocofoodapp.presentation.loading;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetUpdatedCitiesSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableProvidersUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class LoadingFragmentViewModel_Factory implements Factory<LoadingFragmentViewModel> {
  private final Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  /**
   * Holds GetUpdatedCitiesSuspend despite its field name, and it supplies the sixth constructor
   * argument.
   */
  private final Provider<GetUpdatedCitiesSuspend> getAllCitiesUseCaseSuspendProvider;

  private final Provider<GetAvailableProvidersUseCase> getAvailableProvidersUseCaseProvider;

  public LoadingFragmentViewModel_Factory(
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<GetUpdatedCitiesSuspend> getAllCitiesUseCaseSuspendProvider,
      Provider<GetAvailableProvidersUseCase> getAvailableProvidersUseCaseProvider) {
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.getAllCitiesUseCaseSuspendProvider = getAllCitiesUseCaseSuspendProvider;
    this.getAvailableProvidersUseCaseProvider = getAvailableProvidersUseCaseProvider;
  }

  @Override
  public LoadingFragmentViewModel get() {
    // A provider that throws aborts the call before any later provider is queried and before the
    // view model exists.
    return newInstance(userProfileUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), logoutUseCaseProvider.get(), getCurrentAddressUseCaseProvider.get(), getAllCitiesUseCaseSuspendProvider.get(), getAvailableProvidersUseCaseProvider.get());
  }

  /**
   * Only wraps the providers and queries none of them, so building the factory creates no use
   * case.
   */
  public static LoadingFragmentViewModel_Factory create(
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<GetUpdatedCitiesSuspend> getAllCitiesUseCaseSuspendProvider,
      Provider<GetAvailableProvidersUseCase> getAvailableProvidersUseCaseProvider) {
    return new LoadingFragmentViewModel_Factory(userProfileUseCaseProvider, saveSharedPreferenceUseCaseProvider, getSharedPreferenceDataUseCaseProvider, logoutUseCaseProvider, getCurrentAddressUseCaseProvider, getAllCitiesUseCaseSuspendProvider, getAvailableProvidersUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all seven use cases build the view model without providers.
   * The arguments pass through unchanged, so their order must match the constructor's parameters.
   */
  public static LoadingFragmentViewModel newInstance(
      UserProfileUseCaseSuspend userProfileUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      LogoutUseCase logoutUseCase, GetCurrentAddressUseCase getCurrentAddressUseCase,
      GetUpdatedCitiesSuspend getAllCitiesUseCaseSuspend,
      GetAvailableProvidersUseCase getAvailableProvidersUseCase) {
    return new LoadingFragmentViewModel(userProfileUseCase, saveSharedPreferenceUseCase, getSharedPreferenceDataUseCase, logoutUseCase, getCurrentAddressUseCase, getAllCitiesUseCaseSuspend, getAvailableProvidersUseCase);
  }
}
