/*
 * Registers SearchMenuViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a map of ViewModels keyed by that string, and KeyModule adds the same string
 * to a set of keys.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchMenuViewModel_HiltModules {
  /**
   * The private constructor prevents instances, so the class only groups the two modules.
   */
  private SearchMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuViewModel")
    public abstract ViewModel binds(SearchMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuViewModel";
    }
  }
}
