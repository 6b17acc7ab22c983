/*
 * Hooks EditAddressViewModel into Hilt's view model lookup with two Dagger modules. KeyModule adds
 * the fully qualified class name to a set of strings, and BindsModule puts the view model into a
 * map under that same key, so the two literals have to match.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditAddressViewModel_HiltModules {
  private EditAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddressViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddressViewModel")
    public abstract ViewModel binds(EditAddressViewModel vm);
  }
}
