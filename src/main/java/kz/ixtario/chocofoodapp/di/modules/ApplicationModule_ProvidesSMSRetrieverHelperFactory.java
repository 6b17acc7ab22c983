/*
 * Turns ApplicationModule's SMS retriever helper method into a Dagger factory: the Context comes
 * from the held provider on each get(), and the result is checked for null before being returned.
 */
package kz.ixtario.chocofoodapp.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper;

public final class ApplicationModule_ProvidesSMSRetrieverHelperFactory implements Factory<SMSRetrieverHelper> {
  private final ApplicationModule module;

  /**
   * Resolved lazily on each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesSMSRetrieverHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SMSRetrieverHelper get() {
    return providesSMSRetrieverHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesSMSRetrieverHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesSMSRetrieverHelperFactory(module, contextProvider);
  }

  public static SMSRetrieverHelper providesSMSRetrieverHelper(ApplicationModule instance,
      Context context) {
    // Throws NullPointerException with this message when the module returns null, since the
    // binding is not declared nullable.
    return Preconditions.checkNotNull(instance.providesSMSRetrieverHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
