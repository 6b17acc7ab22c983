/*
 * Hooks MapFragmentViewModel into Hilt's ViewModel lookup. KeyModule contributes the class name to
 * a set of strings, and BindsModule maps that same name to the view model instance.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapFragmentViewModel_HiltModules {
  private MapFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.presenter.MapFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.presenter.MapFragmentViewModel")
    public abstract ViewModel binds(MapFragmentViewModel vm);
  }
}
