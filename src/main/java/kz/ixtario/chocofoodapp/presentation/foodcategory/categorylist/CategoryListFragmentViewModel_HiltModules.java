/*
 * Registers CategoryListFragmentViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule places the view model in a multibound map of ViewModel, keyed by its fully
 * qualified class name. KeyModule adds the same string to a multibound set of keys. The two
 * strings are identical and must be changed together.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CategoryListFragmentViewModel_HiltModules {
  private CategoryListFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // @Binds only aliases the concrete type to ViewModel under this key; it creates no instance
    // itself.
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragmentViewModel")
    public abstract ViewModel binds(CategoryListFragmentViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Contributes the key to a set, so a duplicate string from another module would merge into a
    // single entry.
    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragmentViewModel";
    }
  }
}
