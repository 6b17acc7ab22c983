/*
 * Declares the method Hilt's component implements to inject CategoriesDialogFragment's fields.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog;

public interface CategoriesDialogFragment_GeneratedInjector {
  void injectCategoriesDialogFragment(CategoriesDialogFragment categoriesDialogFragment);
}
