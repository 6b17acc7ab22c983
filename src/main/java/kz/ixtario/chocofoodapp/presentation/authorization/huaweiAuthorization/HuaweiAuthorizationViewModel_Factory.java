/*
 * Builds HuaweiAuthorizationViewModel instances for Dagger from seven Provider fields, one for
 * each constructor dependency. The container calls create once to store the providers. It then
 * calls get whenever it needs a view model, and get resolves every provider and passes the seven
 * results to newInstance, which calls the constructor. The providers are resolved on each get
 * rather than when the factory is built. So each provider's own scope decides whether two view
 * models share a use case instance.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ChocoTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class HuaweiAuthorizationViewModel_Factory implements Factory<HuaweiAuthorizationViewModel> {
  /**
   * Providers are stored unresolved, so building the factory constructs none of the use cases.
   */
  private final Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider;

  private final Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider;

  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider;

  /**
   * The seven parameter types are all distinct, so putting an argument in the wrong position here,
   * in create, in get or in newInstance fails to compile instead of wiring the wrong use case.
   */
  public HuaweiAuthorizationViewModel_Factory(
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider) {
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.chocoTokenUseCaseProvider = chocoTokenUseCaseProvider;
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.fcmTokenSuspendProvider = fcmTokenSuspendProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.sendUserCurrentLocaleUseCaseProvider = sendUserCurrentLocaleUseCaseProvider;
  }

  @Override
  public HuaweiAuthorizationViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the user profile use case to the locale use case. If one throws, the later ones are never
    // asked and no view model is created.
    return newInstance(userProfileUseCaseProvider.get(), chocoTokenUseCaseProvider.get(), authorizationUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), fcmTokenSuspendProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), sendUserCurrentLocaleUseCaseProvider.get());
  }

  /**
   * Only wraps the seven providers in a new factory. Calling it twice yields two independent
   * factories that share the same providers.
   */
  public static HuaweiAuthorizationViewModel_Factory create(
      Provider<UserProfileUseCaseSuspend> userProfileUseCaseProvider,
      Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<SendFcmTokenSuspend> fcmTokenSuspendProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SendUserCurrentLocaleUseCase> sendUserCurrentLocaleUseCaseProvider) {
    return new HuaweiAuthorizationViewModel_Factory(userProfileUseCaseProvider, chocoTokenUseCaseProvider, authorizationUseCaseProvider, saveSharedPreferenceUseCaseProvider, fcmTokenSuspendProvider, getSharedPreferenceDataUseCaseProvider, sendUserCurrentLocaleUseCaseProvider);
  }

  /**
   * Usable by any caller that already holds the seven use cases. It makes a plain constructor call
   * with no caching, so each call returns a new view model.
   */
  public static HuaweiAuthorizationViewModel newInstance(UserProfileUseCaseSuspend userProfileUseCase,
      ChocoTokenUseCase chocoTokenUseCase, AuthorizationUseCase authorizationUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      SendFcmTokenSuspend fcmTokenSuspend,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SendUserCurrentLocaleUseCase sendUserCurrentLocaleUseCase) {
    return new HuaweiAuthorizationViewModel(userProfileUseCase, chocoTokenUseCase, authorizationUseCase, saveSharedPreferenceUseCase, fcmTokenSuspend, getSharedPreferenceDataUseCase, sendUserCurrentLocaleUseCase);
  }
}
