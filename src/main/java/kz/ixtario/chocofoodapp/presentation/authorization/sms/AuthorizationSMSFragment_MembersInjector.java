/*
 * Fills the injected fields of an AuthorizationSMSFragment from three providers. injectMembers
 * first sets the shared-preference use case through BaseFragment_MembersInjector, because that
 * field is declared on the base fragment. It then sets the SMS retriever helper and the SMS
 * broadcast receiver through this class's own static setters.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper;

public final class AuthorizationSMSFragment_MembersInjector implements MembersInjector<AuthorizationSMSFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SMSRetrieverHelper> smsRetrieverHelperProvider;

  private final Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider;

  /**
   * Providers are stored, not called; their values are fetched each time injectMembers runs.
   */
  public AuthorizationSMSFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SMSRetrieverHelper> smsRetrieverHelperProvider,
      Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.smsRetrieverHelperProvider = smsRetrieverHelperProvider;
    this.smsBroadcastReceiverProvider = smsBroadcastReceiverProvider;
  }

  public static MembersInjector<AuthorizationSMSFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SMSRetrieverHelper> smsRetrieverHelperProvider,
      Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider) {
    return new AuthorizationSMSFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, smsRetrieverHelperProvider, smsBroadcastReceiverProvider);
  }

  @Override
  public void injectMembers(AuthorizationSMSFragment instance) {
    // The inherited field is filled first, reusing the base injector's static setter instead of
    // repeating it; no BaseFragment_MembersInjector instance is needed for the call.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectSmsRetrieverHelper(instance, smsRetrieverHelperProvider.get());
    injectSmsBroadcastReceiver(instance, smsBroadcastReceiverProvider.get());
  }

  /**
   * These are plain field writes from another class, so the target fields cannot be private; a
   * null argument is simply stored.
   */
  public static void injectSmsRetrieverHelper(AuthorizationSMSFragment instance,
      SMSRetrieverHelper smsRetrieverHelper) {
    instance.smsRetrieverHelper = smsRetrieverHelper;
  }

  public static void injectSmsBroadcastReceiver(AuthorizationSMSFragment instance,
      SMSBroadcastReceiver smsBroadcastReceiver) {
    instance.smsBroadcastReceiver = smsBroadcastReceiver;
  }
}
