/*
 * Component hook that injects the fields of a given FoodDetailFragment.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail;

public interface FoodDetailFragment_GeneratedInjector {
  void injectFoodDetailFragment(FoodDetailFragment foodDetailFragment);
}
