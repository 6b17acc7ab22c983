/*
 * Builds NewAuthorizationViewModel instances for Dagger from eleven Provider fields, one for each
 * constructor dependency. They cover user profile, SMS code, recaptcha token, token and
 * authorization use cases, shared preference reads and writes, FCM token and locale sending,
 * authorization data and agreement acceptance. The container calls create to store the providers.
 * Later it calls get, which resolves every provider and forwards the eleven values to newInstance,
 * and newInstance calls the constructor. None of the providers is touched until get runs.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ChocoTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RecaptchaSiteTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestSMSCodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomAcceptAgreementUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.AuthorizationDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class NewAuthorizationViewModel_Factory implements Factory<NewAuthorizationViewModel> {
  /**
   * Held unresolved, so building the factory constructs none of the use cases.
   */
  private final Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider;

  private final Provider<RequestSMSCodeUseCase> requestSMSCodeUseCaseProvider;

  private final Provider<RecaptchaSiteTokenUseCase> recaptchaSiteTokenUseCaseProvider;

  private final Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider;

  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider;

  /**
   * These last two fields, together with the SMS code and recaptcha providers, are the four
   * dependencies this view model has beyond the seven it shares with HuaweiAuthorizationViewModel.
   */
  private final Provider<AuthorizationDataUseCase> authorizationDataUseCaseProvider;

  private final Provider<FreedomAcceptAgreementUseCase> acceptAgreementUseCaseProvider;

  /**
   * All eleven parameter types differ. So an argument moved to the wrong position here, in create,
   * in get or in newInstance fails to compile rather than silently passing the wrong use case.
   */
  public NewAuthorizationViewModel_Factory(
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<RequestSMSCodeUseCase> requestSMSCodeUseCaseProvider,
      Provider<RecaptchaSiteTokenUseCase> recaptchaSiteTokenUseCaseProvider,
      Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider,
      Provider<AuthorizationDataUseCase> authorizationDataUseCaseProvider,
      Provider<FreedomAcceptAgreementUseCase> acceptAgreementUseCaseProvider) {
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.requestSMSCodeUseCaseProvider = requestSMSCodeUseCaseProvider;
    this.recaptchaSiteTokenUseCaseProvider = recaptchaSiteTokenUseCaseProvider;
    this.chocoTokenUseCaseProvider = chocoTokenUseCaseProvider;
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.fcmTokenSuspendProvider = fcmTokenSuspendProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.sendUserCurrentLocaleUseCaseProvider = sendUserCurrentLocaleUseCaseProvider;
    this.authorizationDataUseCaseProvider = authorizationDataUseCaseProvider;
    this.acceptAgreementUseCaseProvider = acceptAgreementUseCaseProvider;
  }

  @Override
  public NewAuthorizationViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. If, say,
    // the recaptcha provider throws, the remaining eight are never asked and no view model is
    // built.
    return newInstance(userProfileUseCaseProvider.get(), requestSMSCodeUseCaseProvider.get(), recaptchaSiteTokenUseCaseProvider.get(), chocoTokenUseCaseProvider.get(), authorizationUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), fcmTokenSuspendProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), sendUserCurrentLocaleUseCaseProvider.get(), authorizationDataUseCaseProvider.get(), acceptAgreementUseCaseProvider.get());
  }

  /**
   * Only stores the providers. Two calls give two factories that share the same providers but
   * never a view model.
   */
  public static NewAuthorizationViewModel_Factory create(
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<RequestSMSCodeUseCase> requestSMSCodeUseCaseProvider,
      Provider<RecaptchaSiteTokenUseCase> recaptchaSiteTokenUseCaseProvider,
      Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider,
      Provider<AuthorizationDataUseCase> authorizationDataUseCaseProvider,
      Provider<FreedomAcceptAgreementUseCase> acceptAgreementUseCaseProvider) {
    return new NewAuthorizationViewModel_Factory(userProfileUseCaseProvider, requestSMSCodeUseCaseProvider, recaptchaSiteTokenUseCaseProvider, chocoTokenUseCaseProvider, authorizationUseCaseProvider, saveSharedPreferenceUseCaseProvider, fcmTokenSuspendProvider, getSharedPreferenceDataUseCaseProvider, sendUserCurrentLocaleUseCaseProvider, authorizationDataUseCaseProvider, acceptAgreementUseCaseProvider);
  }

  /**
   * Constructs the view model directly from ready use cases with no caching, so each call returns
   * a new instance.
   */
  public static NewAuthorizationViewModel newInstance(
      UserProfileUseCaseSuspend userProfileUseCase, RequestSMSCodeUseCase requestSMSCodeUseCase,
      RecaptchaSiteTokenUseCase recaptchaSiteTokenUseCase, ChocoTokenUseCase chocoTokenUseCase,
      AuthorizationUseCase authorizationUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      SendFcmTokenSuspend fcmTokenSuspend,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SendUserCurrentLocaleUseCase sendUserCurrentLocaleUseCase,
      AuthorizationDataUseCase authorizationDataUseCase,
      FreedomAcceptAgreementUseCase acceptAgreementUseCase) {
    return new NewAuthorizationViewModel(userProfileUseCase, requestSMSCodeUseCase, recaptchaSiteTokenUseCase, chocoTokenUseCase, authorizationUseCase, saveSharedPreferenceUseCase, fcmTokenSuspend, getSharedPreferenceDataUseCase, sendUserCurrentLocaleUseCase, authorizationDataUseCase, acceptAgreementUseCase);
  }
}
