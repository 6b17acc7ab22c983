/*
 * Supplies the CategoriesDialogViewModel key string to Dagger as a Factory, delegating to
 * KeyModule.provide().
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoriesDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance. The JVM initializes the nested holder class on first access, so
  // the instance is created lazily, once.
  public static CategoriesDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws NullPointerException if provide() returned null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoriesDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoriesDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoriesDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
