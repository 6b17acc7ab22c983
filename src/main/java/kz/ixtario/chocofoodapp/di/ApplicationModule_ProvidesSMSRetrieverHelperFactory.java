/*
 * Produces SMSRetrieverHelper instances from a Context. Each get resolves the Context provider and
 * passes the result to ApplicationModule.INSTANCE.providesSMSRetrieverHelper. The static method
 * lets a caller with a Context in hand bypass the provider.
 */
package kz.ixtario.chocofoodapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvidesSMSRetrieverHelperFactory implements Factory<SMSRetrieverHelper> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesSMSRetrieverHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SMSRetrieverHelper get() {
    // Nothing is cached, so every call reaches the module again with whatever Context the provider
    // returns.
    return providesSMSRetrieverHelper(contextProvider.get());
  }

  public static ApplicationModule_ProvidesSMSRetrieverHelperFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesSMSRetrieverHelperFactory(contextProvider);
  }

  public static SMSRetrieverHelper providesSMSRetrieverHelper(Context context) {
    // A null helper from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesSMSRetrieverHelper(context));
  }
}
