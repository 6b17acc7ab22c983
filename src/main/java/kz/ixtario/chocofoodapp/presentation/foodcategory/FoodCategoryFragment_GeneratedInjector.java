/*
 * Declares the call that injects dependencies into a FoodCategoryFragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory;

public interface FoodCategoryFragment_GeneratedInjector {
  void injectFoodCategoryFragment(FoodCategoryFragment foodCategoryFragment);
}
