/*
 * Registers BonusViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a set of strings. BindsModule maps that same name to BonusViewModel, typed as
 * ViewModel, in a string-keyed map.
 */
package kz.ixtario.chocofoodapp.presentation.bonus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BonusViewModel_HiltModules {
  private BonusViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule so both multibindings refer to one key.
      return "kz.ixtario.chocofoodapp.presentation.bonus.BonusViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.bonus.BonusViewModel")
    public abstract ViewModel binds(BonusViewModel vm);
  }
}
