/*
 * Registers CitiesViewModel with Hilt through two Dagger modules: one binds the class into a
 * ViewModel map keyed by its fully qualified name, the other adds that name to a set of keys.
 */
package kz.ixtario.chocofoodapp.presentation.cities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("deprecation")
public final class CitiesViewModel_HiltModules {
  private CitiesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.cities.CitiesViewModel")
    public abstract ViewModel binds(CitiesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      // This string matches the StringKey on binds, so the key set and the map refer to the same
      // entry.
      return "kz.ixtario.chocofoodapp.presentation.cities.CitiesViewModel";
    }
  }
}
