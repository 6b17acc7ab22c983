/*
 * Serves the list of OkHttp connection specs that NetworkModule derives from an
 * OkHttpClient.Builder; get() resolves the builder from its provider and forwards both to the
 * module, with no null check because the binding is nullable.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.Nullable;

public final class NetworkModule_GetSpecsBelowLollipopMR1Factory implements Factory<List<ConnectionSpec>> {
  private final NetworkModule module;

  /**
   * Resolved once per get(), so each call may pass a different builder.
   */
  private final Provider<OkHttpClient.Builder> okbProvider;

  public NetworkModule_GetSpecsBelowLollipopMR1Factory(NetworkModule module,
      Provider<OkHttpClient.Builder> okbProvider) {
    this.module = module;
    this.okbProvider = okbProvider;
  }

  @Override
  @Nullable
  public List<ConnectionSpec> get() {
    return getSpecsBelowLollipopMR1(module, okbProvider.get());
  }

  public static NetworkModule_GetSpecsBelowLollipopMR1Factory create(NetworkModule module,
      Provider<OkHttpClient.Builder> okbProvider) {
    return new NetworkModule_GetSpecsBelowLollipopMR1Factory(module, okbProvider);
  }

  @Nullable
  public static List<ConnectionSpec> getSpecsBelowLollipopMR1(NetworkModule instance,
      OkHttpClient.Builder okb) {
    // Returns whatever the module gives, including null.
    return instance.getSpecsBelowLollipopMR1(okb);
  }
}
