/*
 * Builds AuthorizationSMSFragmentPresenter objects on demand under dagger's Factory contract by
 * keeping one Provider for each constructor dependency. Every get() call asks all nine providers
 * for a value, in field order, and hands the results to newInstance, which calls the presenter
 * constructor directly. create is a static equivalent of the constructor, and newInstance can be
 * used on its own when the dependencies have already been resolved.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationAccountsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationRegisterUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestPhoneVerificationCodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class AuthorizationSMSFragmentPresenter_Factory implements Factory<AuthorizationSMSFragmentPresenter> {
  /**
   * The nine Provider fields are set once in the constructor and never reassigned, and their
   * declaration order matches the argument order that get() uses for newInstance.
   */
  private final Provider<RequestPhoneVerificationCodeUseCase> requestCodeUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<SendFcmToken> sendFcmTokenUseCaseProvider;

  private final Provider<AuthorizationAccountsUseCase> authorizationAccountsUseCaseProvider;

  private final Provider<AuthorizationRegisterUseCase> registrationUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Stores each provider as given, with no null check, so a null provider is kept and only fails
   * with a NullPointerException once get() dereferences it.
   */
  public AuthorizationSMSFragmentPresenter_Factory(
      Provider<RequestPhoneVerificationCodeUseCase> requestCodeUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider,
      Provider<AuthorizationAccountsUseCase> authorizationAccountsUseCaseProvider,
      Provider<AuthorizationRegisterUseCase> registrationUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.requestCodeUseCaseProvider = requestCodeUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.verifyPhoneUseCaseProvider = verifyPhoneUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.sendFcmTokenUseCaseProvider = sendFcmTokenUseCaseProvider;
    this.authorizationAccountsUseCaseProvider = authorizationAccountsUseCaseProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public AuthorizationSMSFragmentPresenter get() {
    // Java evaluates arguments left to right, so requestCodeUseCaseProvider is asked first and
    // errorHelperProvider last. If, say, the fourth one (verifyPhoneUseCaseProvider) throws, the
    // last five are never called and no presenter is built. Every call yields a new presenter, and
    // whether use cases are shared between presenters depends only on what each provider returns.
    return newInstance(requestCodeUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), verifyPhoneUseCaseProvider.get(), userProfileUseCaseProvider.get(), sendFcmTokenUseCaseProvider.get(), authorizationAccountsUseCaseProvider.get(), registrationUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same nine providers in the same order and
   * returns a fresh factory on each call.
   */
  public static AuthorizationSMSFragmentPresenter_Factory create(
      Provider<RequestPhoneVerificationCodeUseCase> requestCodeUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider,
      Provider<AuthorizationAccountsUseCase> authorizationAccountsUseCaseProvider,
      Provider<AuthorizationRegisterUseCase> registrationUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new AuthorizationSMSFragmentPresenter_Factory(requestCodeUseCaseProvider, getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceUseCaseProvider, verifyPhoneUseCaseProvider, userProfileUseCaseProvider, sendFcmTokenUseCaseProvider, authorizationAccountsUseCaseProvider, registrationUseCaseProvider, errorHelperProvider);
  }

  /**
   * Constructs the presenter straight from resolved dependencies without touching any provider.
   * Each argument is passed through unchanged, so this parameter order must stay in step with the
   * presenter constructor, and get() relies on it too.
   */
  public static AuthorizationSMSFragmentPresenter newInstance(
      RequestPhoneVerificationCodeUseCase requestCodeUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      VerifyPhoneUseCase verifyPhoneUseCase, UserProfileUseCase userProfileUseCase,
      SendFcmToken sendFcmTokenUseCase,
      AuthorizationAccountsUseCase authorizationAccountsUseCase,
      AuthorizationRegisterUseCase registrationUseCase, ErrorHelper errorHelper) {
    return new AuthorizationSMSFragmentPresenter(requestCodeUseCase, getSharedPreferenceDataUseCase, saveSharedPreferenceUseCase, verifyPhoneUseCase, userProfileUseCase, sendFcmTokenUseCase, authorizationAccountsUseCase, registrationUseCase, errorHelper);
  }
}
