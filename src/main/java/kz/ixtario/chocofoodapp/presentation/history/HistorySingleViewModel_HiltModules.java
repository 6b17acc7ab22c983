/*
 * Registers HistorySingleViewModel with Hilt's view model multibindings. KeyModule adds the
 * class's qualified name to a set of strings, and BindsModule puts the view model into a map of
 * ViewModel under that same string. The two strings must stay identical, or the key will not find
 * its map entry.
 */
package kz.ixtario.chocofoodapp.presentation.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistorySingleViewModel_HiltModules {
  private HistorySingleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.history.HistorySingleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.history.HistorySingleViewModel")
    public abstract ViewModel binds(HistorySingleViewModel vm);
  }
}
