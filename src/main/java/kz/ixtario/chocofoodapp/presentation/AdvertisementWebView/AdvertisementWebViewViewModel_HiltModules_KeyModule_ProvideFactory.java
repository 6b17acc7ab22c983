/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> for the view model's key. A single
 * instance is shared through the holder class. Both get() and the static provide() return the key
 * string after a null check.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvertisementWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdvertisementWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key fails
    // here.
    return Preconditions.checkNotNullFromProvides(AdvertisementWebViewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdvertisementWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvertisementWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
