/*
 * Produces SMSBroadcastReceiver instances. On each get it resolves an SMSConverterUseCase and
 * passes it to ApplicationModule.INSTANCE.providesSMSBroadcastReceiver. The factory holds only
 * that one provider. The static method accepts the use case directly and applies the same null
 * check to what the module returns.
 */
package kz.ixtario.chocofoodapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvidesSMSBroadcastReceiverFactory implements Factory<SMSBroadcastReceiver> {
  private final Provider<SMSConverterUseCase> smsConverterUseCaseProvider;

  public ApplicationModule_ProvidesSMSBroadcastReceiverFactory(
      Provider<SMSConverterUseCase> smsConverterUseCaseProvider) {
    this.smsConverterUseCaseProvider = smsConverterUseCaseProvider;
  }

  @Override
  public SMSBroadcastReceiver get() {
    // The use case is resolved on every call, so any sharing between receivers depends on how its
    // provider is scoped.
    return providesSMSBroadcastReceiver(smsConverterUseCaseProvider.get());
  }

  public static ApplicationModule_ProvidesSMSBroadcastReceiverFactory create(
      Provider<SMSConverterUseCase> smsConverterUseCaseProvider) {
    return new ApplicationModule_ProvidesSMSBroadcastReceiverFactory(smsConverterUseCaseProvider);
  }

  public static SMSBroadcastReceiver providesSMSBroadcastReceiver(
      SMSConverterUseCase smsConverterUseCase) {
    // Throws NullPointerException if the module method gives back null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesSMSBroadcastReceiver(smsConverterUseCase));
  }
}
