/*
 * Registers AdvertisementWebViewViewModel with Dagger through two modules that use the same fully
 * qualified class-name string. BindsModule puts the view model into a multibound map of ViewModel
 * under that key. KeyModule adds the same key to a multibound set of String.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdvertisementWebViewViewModel_HiltModules {
  private AdvertisementWebViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide() are identical literals, and editing
     * one without the other makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewViewModel")
    public abstract ViewModel binds(AdvertisementWebViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds one element to a Dagger set of String, paired with the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewViewModel";
    }
  }
}
