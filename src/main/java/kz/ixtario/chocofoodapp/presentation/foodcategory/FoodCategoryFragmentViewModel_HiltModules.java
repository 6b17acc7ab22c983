/*
 * Registers FoodCategoryFragmentViewModel with Hilt under its fully qualified class name in two
 * places: a map of ViewModel bindings and a set of known keys. The two string literals must stay
 * identical to each other and to the class's real name, because the key set and the map are
 * matched by that string.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoodCategoryFragmentViewModel_HiltModules {
  // The constructor is private, so the holder class is never instantiated; it only groups the two
  // modules.
  private FoodCategoryFragmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FoodCategoryFragmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragmentViewModel";
    }
  }
}
