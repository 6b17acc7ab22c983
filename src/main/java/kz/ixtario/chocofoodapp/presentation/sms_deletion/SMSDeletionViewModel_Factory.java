/*
 * Builds SMSDeletionViewModel objects from six use-case providers. The constructor only stores the
 * providers, and nothing is resolved until get is called. get asks each provider for a value and
 * passes the six results, in a fixed order, to newInstance, which calls the view model's
 * constructor. Each get call yields a new view model, while the use cases it receives are whatever
 * their providers return at that moment. create is a static path to the same constructor.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ChocoTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RecaptchaSiteTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestSMSCodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.FreezeUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class SMSDeletionViewModel_Factory implements Factory<SMSDeletionViewModel> {
  /**
   * Providers are held instead of values, so each dependency is looked up only when a view model
   * is requested, not when the factory is built.
   */
  private final Provider<RequestSMSCodeUseCase> requestSMSCodeUseCaseProvider;

  private final Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider;

  private final Provider<RecaptchaSiteTokenUseCase> recaptchaSiteTokenUseCaseProvider;

  private final Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<FreezeUserUseCase> freezeUserUseCaseProvider;

  public SMSDeletionViewModel_Factory(Provider<RequestSMSCodeUseCase> requestSMSCodeUseCaseProvider,
      Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider,
      Provider<RecaptchaSiteTokenUseCase> recaptchaSiteTokenUseCaseProvider,
      Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<FreezeUserUseCase> freezeUserUseCaseProvider) {
    this.requestSMSCodeUseCaseProvider = requestSMSCodeUseCaseProvider;
    this.chocoTokenUseCaseProvider = chocoTokenUseCaseProvider;
    this.recaptchaSiteTokenUseCaseProvider = recaptchaSiteTokenUseCaseProvider;
    this.verifyPhoneUseCaseProvider = verifyPhoneUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.freezeUserUseCaseProvider = freezeUserUseCaseProvider;
  }

  /**
   * Resolves all six providers on every call, so two calls give two separate view models and may
   * also give separate use-case objects, depending on how each provider is scoped.
   */
  @Override
  public SMSDeletionViewModel get() {
    // Argument order follows newInstance's parameter list. Because all six parameter types differ,
    // passing arguments in the wrong order fails to compile rather than wiring the wrong use case.
    return newInstance(requestSMSCodeUseCaseProvider.get(), chocoTokenUseCaseProvider.get(), recaptchaSiteTokenUseCaseProvider.get(), verifyPhoneUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get(), freezeUserUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same six providers in the same order.
   */
  public static SMSDeletionViewModel_Factory create(
      Provider<RequestSMSCodeUseCase> requestSMSCodeUseCaseProvider,
      Provider<ChocoTokenUseCase> chocoTokenUseCaseProvider,
      Provider<RecaptchaSiteTokenUseCase> recaptchaSiteTokenUseCaseProvider,
      Provider<VerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<FreezeUserUseCase> freezeUserUseCaseProvider) {
    return new SMSDeletionViewModel_Factory(requestSMSCodeUseCaseProvider, chocoTokenUseCaseProvider, recaptchaSiteTokenUseCaseProvider, verifyPhoneUseCaseProvider, getSharedPreferenceUseCaseProvider, freezeUserUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so a view model can be built without any providers
   * when its dependencies are supplied by hand.
   */
  public static SMSDeletionViewModel newInstance(RequestSMSCodeUseCase requestSMSCodeUseCase,
      ChocoTokenUseCase chocoTokenUseCase, RecaptchaSiteTokenUseCase recaptchaSiteTokenUseCase,
      VerifyPhoneUseCase verifyPhoneUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase,
      FreezeUserUseCase freezeUserUseCase) {
    return new SMSDeletionViewModel(requestSMSCodeUseCase, chocoTokenUseCase, recaptchaSiteTokenUseCase, verifyPhoneUseCase, getSharedPreferenceUseCase, freezeUserUseCase);
  }
}
