/*
 * Implements NetworkComponent over a single NetworkModule, returning the module's Retrofit and
 * OkHttpClient through static factory helpers each time they are requested, without caching.
 * Callers may supply a module through the Builder or use create(), which falls back to a default
 * NetworkModule.
 */
package kz.ixtario.chocofoodapp.di.components;

import dagger.internal.Preconditions;

import kz.ixtario.chocofoodapp.di.modules.NetworkModule;
import kz.ixtario.chocofoodapp.di.modules.NetworkModule_GetHttpClientFactory;
import kz.ixtario.chocofoodapp.di.modules.NetworkModule_ProvidesRetrofitFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  private final NetworkModule networkModule;

  private DaggerNetworkComponent(NetworkModule networkModuleParam) {
    this.networkModule = networkModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NetworkComponent create() {
    return new Builder().build();
  }

  @Override
  public Retrofit retrofit() {
    // Each call asks the module again; whether the same Retrofit comes back depends on
    // NetworkModule.
    return NetworkModule_ProvidesRetrofitFactory.providesRetrofit(networkModule);
  }

  @Override
  public OkHttpClient okHttpClient() {
    return NetworkModule_GetHttpClientFactory.getHttpClient(networkModule);
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public NetworkComponent build() {
      // Null here means the setter was never called, since networkModule() rejects null.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerNetworkComponent(networkModule);
    }
  }
}
