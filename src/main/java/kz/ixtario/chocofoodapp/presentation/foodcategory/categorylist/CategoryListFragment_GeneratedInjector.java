/*
 * Declares the method Hilt's component implements to inject CategoryListFragment's fields.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist;

public interface CategoryListFragment_GeneratedInjector {
  void injectCategoryListFragment(CategoryListFragment categoryListFragment);
}
