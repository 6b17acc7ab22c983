/*
 * Supplies the view model key string to the graph through one shared factory. create() returns the
 * lazily built holder instance, and get() calls provide(), which reads the string from KeyModule
 * and throws if it is null.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoodCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FoodCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FoodCategoryFragmentViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM builds INSTANCE once, on first access to this class, under
  // class-initialization locking.
  private static final class InstanceHolder {
    private static final FoodCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FoodCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
