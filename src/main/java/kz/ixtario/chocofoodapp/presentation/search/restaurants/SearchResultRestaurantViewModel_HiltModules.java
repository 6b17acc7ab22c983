/*
 * Registers SearchResultRestaurantViewModel with Hilt under its fully qualified class name.
 * BindsModule binds the view model into a map of ViewModels keyed by that string, and KeyModule
 * contributes the identical string to a set of keys.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchResultRestaurantViewModel_HiltModules {
  private SearchResultRestaurantViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantViewModel")
    public abstract ViewModel binds(SearchResultRestaurantViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantViewModel";
    }
  }
}
