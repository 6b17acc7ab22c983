/*
 * Supplies AddressListBookFragmentPresenter objects for dependency injection from ten providers.
 * They cover the GetSharedPreferenceDataUseCase, current-address, authorization-token,
 * suggested-address, city and address-check use cases. The constructor or create stores the
 * providers. get resolves all ten in declaration order and passes them to newInstance, which calls
 * the presenter's constructor with the same order of arguments. The factory keeps no state other
 * than the final provider references, and each get call yields a new presenter.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.DeleteUserSuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.UserSuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckCurrentAddressApproveUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.SaveSelectedAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class AddressListBookFragmentPresenter_Factory implements Factory<AddressListBookFragmentPresenter> {
  /**
   * Named with Preferences while the newInstance parameter says Preference. The names play no part
   * in wiring: the value is matched by its type, GetSharedPreferenceDataUseCase, and by its first
   * position in the calls below.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesDataUseCaseProvider;

  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<GetAuthorizationToken> getAuthorizationTokenProvider;

  private final Provider<UserSuggestAddressesUseCase> userSuggestAddressesUseCaseProvider;

  /**
   * Delete and fetch of suggested addresses come from separate providers, so they can be bound
   * independently of each other.
   */
  private final Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider;

  private final Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider;

  private final Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider;

  private final Provider<SaveSelectedAddressUseCase> saveSelectedAddressUseCaseProvider;

  private final Provider<CheckCurrentAddressApproveUseCase> checkCurrentAddressApproveUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  public AddressListBookFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesDataUseCaseProvider,
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<UserSuggestAddressesUseCase> userSuggestAddressesUseCaseProvider,
      Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider,
      Provider<SaveSelectedAddressUseCase> saveSelectedAddressUseCaseProvider,
      Provider<CheckCurrentAddressApproveUseCase> checkCurrentAddressApproveUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider) {
    // Each argument goes into the matching final field, unchecked for null. A missing provider
    // surfaces only later, as a NullPointerException from get.
    this.getSharedPreferencesDataUseCaseProvider = getSharedPreferencesDataUseCaseProvider;
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.getAuthorizationTokenProvider = getAuthorizationTokenProvider;
    this.userSuggestAddressesUseCaseProvider = userSuggestAddressesUseCaseProvider;
    this.deleteUserSuggestAddressesUseCaseProvider = deleteUserSuggestAddressesUseCaseProvider;
    this.saveSelectedCityUseCaseProvider = saveSelectedCityUseCaseProvider;
    this.databaseGetAllCitiesUseCaseProvider = databaseGetAllCitiesUseCaseProvider;
    this.saveSelectedAddressUseCaseProvider = saveSelectedAddressUseCaseProvider;
    this.checkCurrentAddressApproveUseCaseProvider = checkCurrentAddressApproveUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
  }

  @Override
  public AddressListBookFragmentPresenter get() {
    // Each of the ten providers is called once per get, left to right, in the constructor's
    // parameter order. For example, if the sixth one (SaveSelectedCityUseCase) throws, the four
    // after it are never called and the exception reaches the caller without a presenter. Whether
    // repeated calls share dependency objects depends on each provider's binding, not on this
    // factory.
    return newInstance(getSharedPreferencesDataUseCaseProvider.get(), getCurrentAddressUseCaseProvider.get(), getAuthorizationTokenProvider.get(), userSuggestAddressesUseCaseProvider.get(), deleteUserSuggestAddressesUseCaseProvider.get(), saveSelectedCityUseCaseProvider.get(), databaseGetAllCitiesUseCaseProvider.get(), saveSelectedAddressUseCaseProvider.get(), checkCurrentAddressApproveUseCaseProvider.get(), checkAddressDataUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a fresh factory around the ten providers,
   * taken in the same order as the fields.
   */
  public static AddressListBookFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferencesDataUseCaseProvider,
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<GetAuthorizationToken> getAuthorizationTokenProvider,
      Provider<UserSuggestAddressesUseCase> userSuggestAddressesUseCaseProvider,
      Provider<DeleteUserSuggestAddressesUseCase> deleteUserSuggestAddressesUseCaseProvider,
      Provider<SaveSelectedCityUseCase> saveSelectedCityUseCaseProvider,
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider,
      Provider<SaveSelectedAddressUseCase> saveSelectedAddressUseCaseProvider,
      Provider<CheckCurrentAddressApproveUseCase> checkCurrentAddressApproveUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider) {
    return new AddressListBookFragmentPresenter_Factory(getSharedPreferencesDataUseCaseProvider, getCurrentAddressUseCaseProvider, getAuthorizationTokenProvider, userSuggestAddressesUseCaseProvider, deleteUserSuggestAddressesUseCaseProvider, saveSelectedCityUseCaseProvider, databaseGetAllCitiesUseCaseProvider, saveSelectedAddressUseCaseProvider, checkCurrentAddressApproveUseCaseProvider, checkAddressDataUseCaseProvider);
  }

  /**
   * Builds a presenter from instances the caller already has, skipping the providers. All ten
   * parameter types differ, so swapping two arguments, say the city and address savers, is a
   * compile error rather than a silent mix-up.
   */
  public static AddressListBookFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetCurrentAddressUseCase getCurrentAddressUseCase,
      GetAuthorizationToken getAuthorizationToken,
      UserSuggestAddressesUseCase userSuggestAddressesUseCase,
      DeleteUserSuggestAddressesUseCase deleteUserSuggestAddressesUseCase,
      SaveSelectedCityUseCase saveSelectedCityUseCase,
      DatabaseGetAllCitiesUseCase databaseGetAllCitiesUseCase,
      SaveSelectedAddressUseCase saveSelectedAddressUseCase,
      CheckCurrentAddressApproveUseCase checkCurrentAddressApproveUseCase,
      CheckAddressDataUseCase checkAddressDataUseCase) {
    // The arguments are forwarded in exactly the order received, which matches the
    // AddressListBookFragmentPresenter constructor's parameter list.
    return new AddressListBookFragmentPresenter(getSharedPreferenceDataUseCase, getCurrentAddressUseCase, getAuthorizationToken, userSuggestAddressesUseCase, deleteUserSuggestAddressesUseCase, saveSelectedCityUseCase, databaseGetAllCitiesUseCase, saveSelectedAddressUseCase, checkCurrentAddressApproveUseCase, checkAddressDataUseCase);
  }
}
