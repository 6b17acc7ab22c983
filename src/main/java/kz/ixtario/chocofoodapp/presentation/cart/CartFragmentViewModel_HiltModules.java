/*
 * Registers CartFragmentViewModel with Hilt's view model lookup. KeyModule contributes the class's
 * fully qualified name to a string set. BindsModule puts CartFragmentViewModel, typed as
 * ViewModel, into a map under that same string key.
 */
package kz.ixtario.chocofoodapp.presentation.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartFragmentViewModel_HiltModules {
  private CartFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey in BindsModule so the set entry and the map entry share
      // one key.
      return "kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel")
    public abstract ViewModel binds(CartFragmentViewModel vm);
  }
}
