/*
 * Supplies the CategoryListFragmentViewModel key string to Dagger as a Factory, delegating to
 * KeyModule.provide().
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryListFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance. The JVM initializes the holder class on first access, so the
  // instance is created lazily and only once.
  public static CategoryListFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws NullPointerException if provide() ever returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryListFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoryListFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryListFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
