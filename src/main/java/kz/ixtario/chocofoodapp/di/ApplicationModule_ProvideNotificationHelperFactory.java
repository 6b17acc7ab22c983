/*
 * Produces NotificationHelper instances from a Context and a SaveSharedPreferenceUseCase. On each
 * get it resolves both from their providers and passes them to
 * ApplicationModule.INSTANCE.provideNotificationHelper. create and the constructor only store the
 * providers. The static provideNotificationHelper skips the providers for callers that already
 * have both objects and still rejects a null result.
 */
package kz.ixtario.chocofoodapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  public ApplicationModule_ProvideNotificationHelperFactory(Provider<Context> contextProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
  }

  @Override
  public NotificationHelper get() {
    // Both providers are resolved anew on each call, Context first, and this factory keeps no
    // instance between calls.
    return provideNotificationHelper(contextProvider.get(), saveSharedPreferenceUseCaseProvider.get());
  }

  public static ApplicationModule_ProvideNotificationHelperFactory create(
      Provider<Context> contextProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider) {
    return new ApplicationModule_ProvideNotificationHelperFactory(contextProvider, saveSharedPreferenceUseCaseProvider);
  }

  public static NotificationHelper provideNotificationHelper(Context context,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNotificationHelper(context, saveSharedPreferenceUseCase));
  }
}
