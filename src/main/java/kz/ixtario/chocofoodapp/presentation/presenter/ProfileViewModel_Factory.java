/*
 * Constructs ProfileViewModel for Dagger from providers of GetSharedPreferenceDataUseCase,
 * UserProfileUseCaseSuspend, DeleteAllAddressesExceptCurrentUseCase and
 * DatabaseClearCartAndAdditionalUseCaseSuspend. create records the providers once. Each get
 * resolves all four and forwards them to newInstance, the only caller of the constructor here.
 * Nothing is cached in this class, so each get yields a new view model.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.DeleteAllAddressesExceptCurrentUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  /**
   * The field name differs from its type, since profileUseCaseProvider holds
   * UserProfileUseCaseSuspend. Wiring goes by type, so only its position in newInstance matters.
   */
  private final Provider<UserProfileUseCaseSuspend> profileUseCaseProvider;

  private final Provider<DeleteAllAddressesExceptCurrentUseCase> deleteAllAddressesExceptCurrentUseCaseProvider;

  private final Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartAndAdditionalUseCaseSuspendProvider;

  public ProfileViewModel_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<UserProfileUseCaseSuspend> profileUseCaseProvider,
      Provider<DeleteAllAddressesExceptCurrentUseCase> deleteAllAddressesExceptCurrentUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartAndAdditionalUseCaseSuspendProvider) {
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.deleteAllAddressesExceptCurrentUseCaseProvider = deleteAllAddressesExceptCurrentUseCaseProvider;
    this.databaseClearCartAndAdditionalUseCaseSuspendProvider = databaseClearCartAndAdditionalUseCaseSuspendProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call queries all four providers anew. If one throws, no view model is built and the
    // exception reaches the caller of get.
    return newInstance(getSharedPreferenceUseCaseProvider.get(), profileUseCaseProvider.get(), deleteAllAddressesExceptCurrentUseCaseProvider.get(), databaseClearCartAndAdditionalUseCaseSuspendProvider.get());
  }

  /**
   * The injector uses this to obtain the factory, and nothing is resolved until get is called.
   */
  public static ProfileViewModel_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<UserProfileUseCaseSuspend> profileUseCaseProvider,
      Provider<DeleteAllAddressesExceptCurrentUseCase> deleteAllAddressesExceptCurrentUseCaseProvider,
      Provider<DatabaseClearCartAndAdditionalUseCaseSuspend> databaseClearCartAndAdditionalUseCaseSuspendProvider) {
    return new ProfileViewModel_Factory(getSharedPreferenceUseCaseProvider, profileUseCaseProvider, deleteAllAddressesExceptCurrentUseCaseProvider, databaseClearCartAndAdditionalUseCaseSuspendProvider);
  }

  /**
   * Parameter order mirrors the ProfileViewModel constructor. All four types are distinct, so the
   * compiler rejects swapped arguments.
   */
  public static ProfileViewModel newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      UserProfileUseCaseSuspend profileUseCase,
      DeleteAllAddressesExceptCurrentUseCase deleteAllAddressesExceptCurrentUseCase,
      DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartAndAdditionalUseCaseSuspend) {
    return new ProfileViewModel(getSharedPreferenceUseCase, profileUseCase, deleteAllAddressesExceptCurrentUseCase, databaseClearCartAndAdditionalUseCaseSuspend);
  }
}
