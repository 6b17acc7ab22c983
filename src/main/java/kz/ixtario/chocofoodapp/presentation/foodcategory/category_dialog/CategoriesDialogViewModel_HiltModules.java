/*
 * Registers CategoriesDialogViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the view model to a multibound map of ViewModel, keyed by its fully qualified
 * class name. KeyModule adds that same string to a multibound set of keys. The two strings are
 * identical and must change together.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog;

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
public final class CategoriesDialogViewModel_HiltModules {
  private CategoriesDialogViewModel_HiltModules() {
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

    // Binds the view model under its class-name key. @Binds only aliases the type, so no instance
    // is created here.
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogViewModel")
    public abstract ViewModel binds(CategoriesDialogViewModel vm);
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

    // Contributes the key string to the shared set; a duplicate string from elsewhere would
    // collapse into one set entry.
    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogViewModel";
    }
  }
}
