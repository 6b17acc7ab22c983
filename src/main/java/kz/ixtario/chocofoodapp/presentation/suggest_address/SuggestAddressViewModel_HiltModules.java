/*
 * Registers SuggestAddressViewModel with Hilt through two Dagger modules, one mapping its fully
 * qualified class name to the instance and one adding that same name to a set of keys.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuggestAddressViewModel_HiltModules {
  private SuggestAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string matches the one KeyModule below adds to its set.
     */
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressViewModel")
    public abstract ViewModel binds(SuggestAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressViewModel";
    }
  }
}
