/*
 * Registers CheapDeliveryListViewModel with Hilt's view model multibindings. BindsModule adds it
 * to a ViewModel map under its fully qualified class name, and KeyModule adds the same name to a
 * set of string keys.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheapDeliveryListViewModel_HiltModules {
  private CheapDeliveryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListViewModel")
    public abstract ViewModel binds(CheapDeliveryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above, so moving or renaming the class means changing both
      // literals.
      return "kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListViewModel";
    }
  }
}
