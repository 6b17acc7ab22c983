/*
 * Builds AuthorizationSMSFragmentViewModel instances for Dagger from eight providers, one per
 * constructor argument. The constructor or create stores the providers. Each get call pulls one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. Because get asks the providers anew each time, the factory itself decides nothing
 * about sharing. Whether two view models get the same use case or manager depends only on how each
 * Provider is scoped.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestPhoneVerificationCodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class AuthorizationSMSFragmentViewModel_Factory implements Factory<AuthorizationSMSFragmentViewModel> {
  /**
   * The providers are held unresolved, so each get call obtains instances at that moment rather
   * than values fixed when the factory was built.
   */
  private final Provider<RequestPhoneVerificationCodeUseCase> requestCodeUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider;

  private final Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider;

  private final Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies.
   */
  public AuthorizationSMSFragmentViewModel_Factory(
      Provider<RequestPhoneVerificationCodeUseCase> requestCodeUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    // Each field is final and set once here; a null provider is stored as is and would throw a
    // NullPointerException only when get calls it.
    this.requestCodeUseCaseProvider = requestCodeUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.verifyPhoneUseCaseProvider = verifyPhoneUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.fcmTokenSuspendProvider = fcmTokenSuspendProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.sendUserCurrentLocaleUseCaseProvider = sendUserCurrentLocaleUseCaseProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  @Override
  public AuthorizationSMSFragmentViewModel get() {
    // Calls each provider's get once and hands the results to newInstance, so every call yields a
    // new view model; if any provider throws, the exception propagates and no view model is built.
    return newInstance(requestCodeUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), verifyPhoneUseCaseProvider.get(), userProfileUseCaseProvider.get(), fcmTokenSuspendProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), sendUserCurrentLocaleUseCaseProvider.get(), centrifugoManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, for places that need the factory as a value;
   * it caches nothing, so two calls return two separate factories.
   */
  public static AuthorizationSMSFragmentViewModel_Factory create(
      Provider<RequestPhoneVerificationCodeUseCase> requestCodeUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new AuthorizationSMSFragmentViewModel_Factory(requestCodeUseCaseProvider, saveSharedPreferenceUseCaseProvider, verifyPhoneUseCaseProvider, userProfileUseCaseProvider, fcmTokenSuspendProvider, getSharedPreferenceDataUseCaseProvider, sendUserCurrentLocaleUseCaseProvider, centrifugoManagerProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, letting callers that hold
   * the instances skip the providers; the argument order follows the view model's constructor.
   */
  public static AuthorizationSMSFragmentViewModel newInstance(
      RequestPhoneVerificationCodeUseCase requestCodeUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      VerifyPhoneUseCase verifyPhoneUseCase, UserProfileUseCaseSuspend userProfileUseCase,
      SendFcmTokenSuspend fcmTokenSuspend,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SendUserCurrentLocaleUseCase sendUserCurrentLocaleUseCase,
      CentrifugoManager centrifugoManager) {
    return new AuthorizationSMSFragmentViewModel(requestCodeUseCase, saveSharedPreferenceUseCase, verifyPhoneUseCase, userProfileUseCase, fcmTokenSuspend, getSharedPreferenceDataUseCase, sendUserCurrentLocaleUseCase, centrifugoManager);
  }
}
