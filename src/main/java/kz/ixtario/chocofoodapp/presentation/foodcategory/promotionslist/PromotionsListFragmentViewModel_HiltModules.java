/*
 * Registers PromotionsListFragmentViewModel for Hilt view model lookup. BindsModule puts it into
 * the ViewModel map under its fully qualified name, and KeyModule contributes that same name to a
 * string set.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionsListFragmentViewModel_HiltModules {
  private PromotionsListFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragmentViewModel")
    public abstract ViewModel binds(PromotionsListFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey in BindsModule, or the key set and the map will no
      // longer name the same view model.
      return "kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragmentViewModel";
    }
  }
}
