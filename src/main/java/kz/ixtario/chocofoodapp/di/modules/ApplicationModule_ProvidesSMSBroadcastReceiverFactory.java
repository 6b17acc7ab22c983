/*
 * Adapts ApplicationModule's SMS broadcast receiver method to Dagger's Factory: get() resolves an
 * SMSConverterUseCase from its provider, passes it with the module to the static helper, and that
 * helper rejects a null result. The static form lets a component that already holds a converter
 * call the module without any provider.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver;

public final class ApplicationModule_ProvidesSMSBroadcastReceiverFactory implements Factory<SMSBroadcastReceiver> {
  private final ApplicationModule module;

  private final Provider<SMSConverterUseCase> smsConverterUseCaseProvider;

  public ApplicationModule_ProvidesSMSBroadcastReceiverFactory(ApplicationModule module,
      Provider<SMSConverterUseCase> smsConverterUseCaseProvider) {
    this.module = module;
    this.smsConverterUseCaseProvider = smsConverterUseCaseProvider;
  }

  @Override
  public SMSBroadcastReceiver get() {
    return providesSMSBroadcastReceiver(module, smsConverterUseCaseProvider.get());
  }

  public static ApplicationModule_ProvidesSMSBroadcastReceiverFactory create(
      ApplicationModule module,
      Provider<SMSConverterUseCase> smsConverterUseCaseProvider) {
    return new ApplicationModule_ProvidesSMSBroadcastReceiverFactory(module, smsConverterUseCaseProvider);
  }

  public static SMSBroadcastReceiver providesSMSBroadcastReceiver(ApplicationModule instance,
      SMSConverterUseCase smsConverterUseCase) {
    // A null from the module throws NullPointerException with this message instead of leaking into
    // injected fields.
    return Preconditions.checkNotNull(instance.providesSMSBroadcastReceiver(smsConverterUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
