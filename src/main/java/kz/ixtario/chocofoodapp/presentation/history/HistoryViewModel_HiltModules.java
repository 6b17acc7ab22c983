/*
 * Registers HistoryViewModel with Hilt. KeyModule adds its qualified name to a set of strings, and
 * BindsModule maps that name to the view model as a ViewModel. The two strings must match for the
 * lookup to work.
 */
package kz.ixtario.chocofoodapp.presentation.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.history.HistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.history.HistoryViewModel")
    public abstract ViewModel binds(HistoryViewModel vm);
  }
}
