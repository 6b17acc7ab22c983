/*
 * Passes NetworkModule's Gson through as a Dagger factory without a null check, because the
 * binding is marked nullable.
 */
package kz.ixtario.chocofoodapp.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

public final class NetworkModule_GetGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_GetGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Gson get() {
    return getGson(module);
  }

  public static NetworkModule_GetGsonFactory create(NetworkModule module) {
    return new NetworkModule_GetGsonFactory(module);
  }

  @Nullable
  public static Gson getGson(NetworkModule instance) {
    // May return null; callers must handle it.
    return instance.getGson();
  }
}
