/*
 * Registers SearchFragmentViewModel with the view-model multibindings. BindsModule maps the
 * class's fully qualified name to the instance as a ViewModel, and KeyModule adds the same name to
 * a string set. The two literals must stay equal, so moving or renaming the class requires
 * updating both.
 */
package kz.ixtario.chocofoodapp.presentation.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchFragmentViewModel_HiltModules {
  private SearchFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.search.SearchFragmentViewModel")
    public abstract ViewModel binds(SearchFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.search.SearchFragmentViewModel";
    }
  }
}
