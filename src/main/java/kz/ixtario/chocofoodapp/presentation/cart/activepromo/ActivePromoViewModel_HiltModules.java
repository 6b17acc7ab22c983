/*
 * Registers ActivePromoViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a string set. BindsModule places ActivePromoViewModel, typed as ViewModel,
 * into a map under that same string key.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivePromoViewModel_HiltModules {
  private ActivePromoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly so the set entry and the map entry name
      // the same key.
      return "kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoViewModel")
    public abstract ViewModel binds(ActivePromoViewModel vm);
  }
}
