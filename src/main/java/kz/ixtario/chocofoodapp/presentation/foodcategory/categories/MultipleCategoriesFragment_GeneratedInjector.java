/*
 * Declares the method Hilt's component implements to populate MultipleCategoriesFragment's
 * injected fields.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories;

public interface MultipleCategoriesFragment_GeneratedInjector {
  void injectMultipleCategoriesFragment(MultipleCategoriesFragment multipleCategoriesFragment);
}
