/*
 * Registers FavoritesViewModel for Hilt's view model lookup. BindsModule maps the fully qualified
 * class name to the view model, and KeyModule adds that same name to a set of keys.
 */
package kz.ixtario.chocofoodapp.presentation.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoritesViewModel_HiltModules {
  private FavoritesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.favorites.FavoritesViewModel")
    public abstract ViewModel binds(FavoritesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, or this key would match no map entry.
      return "kz.ixtario.chocofoodapp.presentation.favorites.FavoritesViewModel";
    }
  }
}
