/*
 * Supplies AuthorizationAccountsFragmentPresenter instances from six providers. It shares five
 * dependency types with the account-password factory, but takes AuthorizationRegisterUseCase where
 * that factory takes the confirmation and reset use cases. The providers are fixed at
 * construction. Each get() resolves all six once and builds a fresh presenter through newInstance.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationRegisterUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class AuthorizationAccountsFragmentPresenter_Factory implements Factory<AuthorizationAccountsFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<SendFcmToken> sendFcmTokenUseCaseProvider;

  /**
   * This is the fourth argument to the presenter. Its position in get() and in newInstance must
   * stay in step with the presenter constructor.
   */
  private final Provider<AuthorizationRegisterUseCase> registrationUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Stores the providers without null checks; a null one fails only when get() dereferences it.
   */
  public AuthorizationAccountsFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider,
      Provider<AuthorizationRegisterUseCase> registrationUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.sendFcmTokenUseCaseProvider = sendFcmTokenUseCaseProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public AuthorizationAccountsFragmentPresenter get() {
    // Resolves the six providers left to right, one call each. If any provider throws, no
    // presenter is built, and any provider values already obtained are simply discarded.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), sendFcmTokenUseCaseProvider.get(), registrationUseCaseProvider.get(), userProfileUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Every call produces a separate factory.
   */
  public static AuthorizationAccountsFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider,
      Provider<AuthorizationRegisterUseCase> registrationUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new AuthorizationAccountsFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, sendFcmTokenUseCaseProvider, registrationUseCaseProvider, userProfileUseCaseProvider, errorHelperProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build a presenter directly. Arguments
   * are positional and must mirror the presenter constructor's order.
   */
  public static AuthorizationAccountsFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      SendFcmToken sendFcmTokenUseCase, AuthorizationRegisterUseCase registrationUseCase,
      UserProfileUseCase userProfileUseCase, ErrorHelper errorHelper) {
    return new AuthorizationAccountsFragmentPresenter(getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase, sendFcmTokenUseCase, registrationUseCase, userProfileUseCase, errorHelper);
  }
}
