/*
 * Builds SMSBroadcastReceiver objects by passing the converter use case to the receiver's
 * constructor; the receiver gets no field injection. get resolves the provider and passes the
 * result to newInstance, which is the only place the constructor is called.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.sms;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase;

public final class SMSBroadcastReceiver_Factory implements Factory<SMSBroadcastReceiver> {
  private final Provider<SMSConverterUseCase> smsConverterUseCaseProvider;

  public SMSBroadcastReceiver_Factory(
      Provider<SMSConverterUseCase> smsConverterUseCaseProvider) {
    this.smsConverterUseCaseProvider = smsConverterUseCaseProvider;
  }

  @Override
  public SMSBroadcastReceiver get() {
    // The provider is asked again on every get, so what each receiver holds depends on how that
    // provider is scoped.
    return newInstance(smsConverterUseCaseProvider.get());
  }

  public static SMSBroadcastReceiver_Factory create(
      Provider<SMSConverterUseCase> smsConverterUseCaseProvider) {
    return new SMSBroadcastReceiver_Factory(smsConverterUseCaseProvider);
  }

  public static SMSBroadcastReceiver newInstance(SMSConverterUseCase smsConverterUseCase) {
    return new SMSBroadcastReceiver(smsConverterUseCase);
  }
}
