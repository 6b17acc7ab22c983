/*
 * Registers AddAddressDetailViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddAddressDetailViewModel_HiltModules {
  private AddAddressDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailViewModel")
    public abstract ViewModel binds(AddAddressDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds, so the set entry and the map key carry
      // one name.
      return "kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailViewModel";
    }
  }
}
