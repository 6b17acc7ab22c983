/*
 * Fills five fields of an SmsDeletionFragment after it is constructed, taking each value from its
 * own provider. injectMembers resolves the providers in a fixed order and writes each value
 * through a static setter. The shared-preference reader is set through
 * BaseFragment_MembersInjector's setter. The other four setters live here and assign the
 * fragment's package-visible fields directly. Each setter can also be called alone with a value
 * that is already resolved.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper;

public final class SmsDeletionFragment_MembersInjector implements MembersInjector<SmsDeletionFragment> {
  /**
   * There is one provider for each injected field, and none of them is resolved until
   * injectMembers runs.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SMSRetrieverHelper> smsRetrieverHelperProvider;

  private final Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider;

  private final Provider<ErrorEventsHelper> errorEventsHelperProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public SmsDeletionFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SMSRetrieverHelper> smsRetrieverHelperProvider,
      Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.smsRetrieverHelperProvider = smsRetrieverHelperProvider;
    this.smsBroadcastReceiverProvider = smsBroadcastReceiverProvider;
    this.errorEventsHelperProvider = errorEventsHelperProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static MembersInjector<SmsDeletionFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SMSRetrieverHelper> smsRetrieverHelperProvider,
      Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SmsDeletionFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, smsRetrieverHelperProvider, smsBroadcastReceiverProvider, errorEventsHelperProvider, logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(SmsDeletionFragment instance) {
    // The base-fragment field is filled first, then the fragment's own four fields. Each provider
    // is asked once per injection, so whether a value is new or shared depends on how that
    // provider is scoped.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectSmsRetrieverHelper(instance, smsRetrieverHelperProvider.get());
    injectSmsBroadcastReceiver(instance, smsBroadcastReceiverProvider.get());
    injectErrorEventsHelper(instance, errorEventsHelperProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  /**
   * Assigns the field with no check, so passing null leaves the fragment holding null.
   */
  public static void injectSmsRetrieverHelper(SmsDeletionFragment instance,
      SMSRetrieverHelper smsRetrieverHelper) {
    instance.smsRetrieverHelper = smsRetrieverHelper;
  }

  /**
   * Stores the receiver object only; nothing here registers or starts it.
   */
  public static void injectSmsBroadcastReceiver(SmsDeletionFragment instance,
      SMSBroadcastReceiver smsBroadcastReceiver) {
    instance.smsBroadcastReceiver = smsBroadcastReceiver;
  }

  public static void injectErrorEventsHelper(SmsDeletionFragment instance,
      ErrorEventsHelper errorEventsHelper) {
    instance.errorEventsHelper = errorEventsHelper;
  }

  /**
   * Same plain assignment pattern as the other setters; the fragment keeps whatever LogoutUseCase
   * is passed.
   */
  public static void injectLogoutUseCase(SmsDeletionFragment instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
