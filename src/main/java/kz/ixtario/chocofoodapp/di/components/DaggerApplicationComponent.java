/*
 * Implements ApplicationComponent by calling ApplicationModule's provider helpers directly: a
 * Builder demands a non-null module, and each accessor builds fresh objects on every call with no
 * caching. The Context is derived by first obtaining the application from the module and then
 * passing it back into the module's context method. Fragments receive two freshly constructed
 * address use cases through field injection, while injecting AppController sets nothing.
 */
package kz.ixtario.chocofoodapp.di.components;

import android.content.Context;

import dagger.internal.Preconditions;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.di.modules.ApplicationModule;
import kz.ixtario.chocofoodapp.di.modules.ApplicationModule_ProvidesApplicationFactory;
import kz.ixtario.chocofoodapp.di.modules.ApplicationModule_ProvidesContextFactory;
import kz.ixtario.chocofoodapp.di.modules.ApplicationModule_ProvidesSMSBroadcastReceiverFactory;
import kz.ixtario.chocofoodapp.di.modules.ApplicationModule_ProvidesSMSRetrieverHelperFactory;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver;
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The only state; every provision method reads from this module.
   */
  private final ApplicationModule applicationModule;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Resolves the application and then the context on each call; nothing is cached, so repeated
   * calls repeat both module calls.
   */
  private Context getContext() {
    return ApplicationModule_ProvidesContextFactory.providesContext(applicationModule, ApplicationModule_ProvidesApplicationFactory.providesApplication(applicationModule));
  }

  /**
   * Performs no injection; the call is accepted but leaves the object unchanged.
   */
  @Override
  public void inject(AppController appController) {
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public SMSRetrieverHelper initializeSMSRetrieverHelper() {
    return ApplicationModule_ProvidesSMSRetrieverHelperFactory.providesSMSRetrieverHelper(applicationModule, getContext());
  }

  @Override
  public SMSBroadcastReceiver initializeSMSBroadcastReceiver() {
    // A new SMSConverterUseCase is built directly for each receiver, since it takes no module
    // input.
    return ApplicationModule_ProvidesSMSBroadcastReceiverFactory.providesSMSBroadcastReceiver(applicationModule, new SMSConverterUseCase());
  }

  private BaseFragment injectBaseFragment(BaseFragment baseFragment) {
    // Each call creates new use case instances, so fragments never share them.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(baseFragment, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(baseFragment, new CheckAddressDataUseCase());
    return baseFragment;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws if applicationModule() was never called; unlike the network component there is no
      // default module to fall back on.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
