/*
 * Supplies CentrifugoManager instances to the dependency graph. It gathers five dependencies from
 * their providers and passes them to ApplicationModule.INSTANCE.provideCentrifugoManager. The
 * graph obtains the factory through create and calls get whenever a CentrifugoManager is needed.
 * get resolves every provider on each call and keeps nothing, so any reuse of instances depends on
 * the providers and the module. The static provideCentrifugoManager lets code that already holds
 * the five objects skip the providers, and it still rejects a null result.
 */
package kz.ixtario.chocofoodapp.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.domain.usecases.api.centrifugo.GetCentrifugeUserUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideCentrifugoManagerFactory implements Factory<CentrifugoManager> {
  // All five providers are only stored here. None is asked for a value until get runs.
  private final Provider<Context> contextProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<GetCentrifugeUserUseCaseSuspend> getCentrifugeUserUseCaseSuspendProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ErrorEventsHelper> errorEventsHelperProvider;

  public ApplicationModule_ProvideCentrifugoManagerFactory(Provider<Context> contextProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetCentrifugeUserUseCaseSuspend> getCentrifugeUserUseCaseSuspendProvider,
      Provider<Gson> gsonProvider, Provider<ErrorEventsHelper> errorEventsHelperProvider) {
    this.contextProvider = contextProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.getCentrifugeUserUseCaseSuspendProvider = getCentrifugeUserUseCaseSuspendProvider;
    this.gsonProvider = gsonProvider;
    this.errorEventsHelperProvider = errorEventsHelperProvider;
  }

  @Override
  public CentrifugoManager get() {
    // Providers are resolved left to right in argument order. If one of them throws, the providers
    // after it are not called and no manager is built.
    return provideCentrifugoManager(contextProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), getCentrifugeUserUseCaseSuspendProvider.get(), gsonProvider.get(), errorEventsHelperProvider.get());
  }

  public static ApplicationModule_ProvideCentrifugoManagerFactory create(
      Provider<Context> contextProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetCentrifugeUserUseCaseSuspend> getCentrifugeUserUseCaseSuspendProvider,
      Provider<Gson> gsonProvider, Provider<ErrorEventsHelper> errorEventsHelperProvider) {
    return new ApplicationModule_ProvideCentrifugoManagerFactory(contextProvider, getSharedPreferenceDataUseCaseProvider, getCentrifugeUserUseCaseSuspendProvider, gsonProvider, errorEventsHelperProvider);
  }

  public static CentrifugoManager provideCentrifugoManager(Context context,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetCentrifugeUserUseCaseSuspend getCentrifugeUserUseCaseSuspend, Gson gson,
      ErrorEventsHelper errorEventsHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no caller ever receives a null CentrifugoManager.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCentrifugoManager(context, getSharedPreferenceDataUseCase, getCentrifugeUserUseCaseSuspend, gson, errorEventsHelper));
  }
}
