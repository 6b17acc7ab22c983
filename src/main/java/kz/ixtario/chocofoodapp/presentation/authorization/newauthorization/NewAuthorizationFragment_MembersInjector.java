/*
 * Fills the smsBroadcastReceiver and errorEventsHelper fields of an already constructed
 * NewAuthorizationFragment. create wraps two providers. injectMembers resolves each provider and
 * hands the value to a static setter that assigns the field directly. The setters write the fields
 * from another class, so those fields cannot be private. Until injectMembers has run, both fields
 * hold their default values.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver;

public final class NewAuthorizationFragment_MembersInjector implements MembersInjector<NewAuthorizationFragment> {
  private final Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider;

  private final Provider<ErrorEventsHelper> errorEventsHelperProvider;

  public NewAuthorizationFragment_MembersInjector(
      Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider) {
    this.smsBroadcastReceiverProvider = smsBroadcastReceiverProvider;
    this.errorEventsHelperProvider = errorEventsHelperProvider;
  }

  public static MembersInjector<NewAuthorizationFragment> create(
      Provider<SMSBroadcastReceiver> smsBroadcastReceiverProvider,
      Provider<ErrorEventsHelper> errorEventsHelperProvider) {
    return new NewAuthorizationFragment_MembersInjector(smsBroadcastReceiverProvider, errorEventsHelperProvider);
  }

  @Override
  public void injectMembers(NewAuthorizationFragment instance) {
    // The receiver is set before the error helper. Each call asks its provider again, so whether
    // the fragment gets a shared or a new object depends on that provider's scope.
    injectSmsBroadcastReceiver(instance, smsBroadcastReceiverProvider.get());
    injectErrorEventsHelper(instance, errorEventsHelperProvider.get());
  }

  /**
   * Static, so a caller holding a ready receiver can set the field without a provider or a members
   * injector instance.
   */
  public static void injectSmsBroadcastReceiver(NewAuthorizationFragment instance,
      SMSBroadcastReceiver smsBroadcastReceiver) {
    instance.smsBroadcastReceiver = smsBroadcastReceiver;
  }

  public static void injectErrorEventsHelper(NewAuthorizationFragment instance,
      ErrorEventsHelper errorEventsHelper) {
    instance.errorEventsHelper = errorEventsHelper;
  }
}
