/*
 * Registers SearchResultFoodsViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into a map of ViewModel bindings keyed by that string, and KeyModule adds
 * the same string to a set of keys.
 */
package kz.ixtario.chocofoodapp.presentation.search.foods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchResultFoodsViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, so it only groups the two
   * modules.
   */
  private SearchResultFoodsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsViewModel")
    public abstract ViewModel binds(SearchResultFoodsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsViewModel";
    }
  }
}
