/*
 * Registers FreedomAgreementViewModel in two Dagger multibindings. BindsModule puts it in a
 * ViewModel map keyed by its qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package kz.ixtario.chocofoodapp.presentation.freedom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FreedomAgreementViewModel_HiltModules {
  private FreedomAgreementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementViewModel")
    public abstract ViewModel binds(FreedomAgreementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal as the map key above, so this set entry matches that key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementViewModel";
    }
  }
}
