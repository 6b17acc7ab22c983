/*
 * Wraps NetworkModule's OkHttpClient method so Dagger can request it through a factory;
 * DaggerNetworkComponent calls the static helper directly.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_GetHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_GetHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getHttpClient(module);
  }

  public static NetworkModule_GetHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_GetHttpClientFactory(module);
  }

  public static OkHttpClient getHttpClient(NetworkModule instance) {
    // A null client from the module fails here with NullPointerException rather than at first use.
    return Preconditions.checkNotNull(instance.getHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
