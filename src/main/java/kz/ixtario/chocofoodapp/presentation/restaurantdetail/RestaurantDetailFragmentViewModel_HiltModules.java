/*
 * Registers RestaurantDetailFragmentViewModel with Dagger multibindings. BindsModule binds the
 * concrete view model into a map of ViewModel under its fully qualified class name. KeyModule
 * contributes that same name to a set of strings.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RestaurantDetailFragmentViewModel_HiltModules {
  private RestaurantDetailFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string returned by KeyModule.provide when renaming or moving the
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragmentViewModel")
    public abstract ViewModel binds(RestaurantDetailFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragmentViewModel";
    }
  }
}
