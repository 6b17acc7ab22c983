/*
 * Registers AboutAppViewModel through Dagger multibindings in two modules. KeyModule adds the
 * class name to a set of strings, and BindsModule puts the view model into a ViewModel map under
 * the same name as its key.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutAppViewModel_HiltModules {
  private AboutAppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text must stay identical to the StringKey on binds below, or the set entry and the
      // map key no longer match.
      return "kz.ixtario.chocofoodapp.presentation.aboutApp.AboutAppViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.aboutApp.AboutAppViewModel")
    public abstract ViewModel binds(AboutAppViewModel vm);
  }
}
