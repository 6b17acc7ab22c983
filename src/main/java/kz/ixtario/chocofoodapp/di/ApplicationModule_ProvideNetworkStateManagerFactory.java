/*
 * Builds a NetworkStateManager from a Context and a CentrifugoManager, both taken from providers
 * on every get call. It then delegates to ApplicationModule.INSTANCE.provideNetworkStateManager.
 * The CentrifugoManager type it needs is also the product of another factory in this package. The
 * static method lets callers pass both objects directly.
 */
package kz.ixtario.chocofoodapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.core.NetworkStateManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideNetworkStateManagerFactory implements Factory<NetworkStateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  public ApplicationModule_ProvideNetworkStateManagerFactory(Provider<Context> contextProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    this.contextProvider = contextProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  @Override
  public NetworkStateManager get() {
    // The Context is resolved before the CentrifugoManager. Nothing is cached, so each call may
    // yield a fresh manager depending on the providers.
    return provideNetworkStateManager(contextProvider.get(), centrifugoManagerProvider.get());
  }

  public static ApplicationModule_ProvideNetworkStateManagerFactory create(
      Provider<Context> contextProvider, Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new ApplicationModule_ProvideNetworkStateManagerFactory(contextProvider, centrifugoManagerProvider);
  }

  public static NetworkStateManager provideNetworkStateManager(Context context,
      CentrifugoManager centrifugoManager) {
    // Throws NullPointerException if the module returns null, so the result is always non-null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNetworkStateManager(context, centrifugoManager));
  }
}
