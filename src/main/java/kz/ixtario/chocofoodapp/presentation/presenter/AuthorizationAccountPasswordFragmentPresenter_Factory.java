/*
 * Supplies AuthorizationAccountPasswordFragmentPresenter instances to Dagger from seven providers:
 * the two shared-preference use cases, SendFcmToken, account confirmation, password reset, user
 * profile and an ErrorHelper. The providers are stored once at construction and never replaced.
 * get() asks each of them for a value and forwards the seven values, in the same order, to
 * newInstance, which constructs a new presenter on every call.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ConfirmAccountUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ResetPasswordUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * Can be used wherever a Provider of the presenter is expected, because Dagger's Factory is a
 * Provider subtype.
 */
public final class AuthorizationAccountPasswordFragmentPresenter_Factory implements Factory<AuthorizationAccountPasswordFragmentPresenter> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<SendFcmToken> sendFcmTokenUseCaseProvider;

  private final Provider<ConfirmAccountUseCase> confirmAccountUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Keeps each provider reference without checking for null, so a missing provider surfaces only
   * on the first get().
   */
  public AuthorizationAccountPasswordFragmentPresenter_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider,
      Provider<ConfirmAccountUseCase> confirmAccountUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.sendFcmTokenUseCaseProvider = sendFcmTokenUseCaseProvider;
    this.confirmAccountUseCaseProvider = confirmAccountUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public AuthorizationAccountPasswordFragmentPresenter get() {
    // Each provider is called once per presenter, left to right. An exception from one stops the
    // rest, and no presenter is returned.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get(), sendFcmTokenUseCaseProvider.get(), confirmAccountUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), userProfileUseCaseProvider.get(), errorHelperProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static AuthorizationAccountPasswordFragmentPresenter_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<SendFcmToken> sendFcmTokenUseCaseProvider,
      Provider<ConfirmAccountUseCase> confirmAccountUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new AuthorizationAccountPasswordFragmentPresenter_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider, sendFcmTokenUseCaseProvider, confirmAccountUseCaseProvider, resetPasswordUseCaseProvider, userProfileUseCaseProvider, errorHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a presenter can be built without providers.
   * Because arguments bind by position, this order must follow the presenter constructor's
   * parameter list.
   */
  public static AuthorizationAccountPasswordFragmentPresenter newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase,
      SendFcmToken sendFcmTokenUseCase, ConfirmAccountUseCase confirmAccountUseCase,
      ResetPasswordUseCase resetPasswordUseCase, UserProfileUseCase userProfileUseCase,
      ErrorHelper errorHelper) {
    return new AuthorizationAccountPasswordFragmentPresenter(getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase, sendFcmTokenUseCase, confirmAccountUseCase, resetPasswordUseCase, userProfileUseCase, errorHelper);
  }
}
