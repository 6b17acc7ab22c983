/*
 * Registers SMSDeletionViewModel in Dagger multibindings under its fully qualified class name, so
 * the view model can be looked up by that string.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SMSDeletionViewModel_HiltModules {
  private SMSDeletionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel bindings. The string key must match, character for
     * character, the one KeyModule adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.sms_deletion.SMSDeletionViewModel")
    public abstract ViewModel binds(SMSDeletionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a set of known view-model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.sms_deletion.SMSDeletionViewModel";
    }
  }
}
