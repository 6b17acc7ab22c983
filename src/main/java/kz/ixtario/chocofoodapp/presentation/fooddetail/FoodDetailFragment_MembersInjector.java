/*
 * Fills a FoodDetailFragment's presenter and foodCompareUseCase fields from two providers.
 * injectMembers resolves each provider and delegates to one static setter per field.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.FoodCompareUseCase;

public final class FoodDetailFragment_MembersInjector implements MembersInjector<FoodDetailFragment> {
  private final Provider<FoodDetailFragmentPresenter> presenterProvider;

  private final Provider<FoodCompareUseCase> foodCompareUseCaseProvider;

  public FoodDetailFragment_MembersInjector(Provider<FoodDetailFragmentPresenter> presenterProvider,
      Provider<FoodCompareUseCase> foodCompareUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.foodCompareUseCaseProvider = foodCompareUseCaseProvider;
  }

  public static MembersInjector<FoodDetailFragment> create(
      Provider<FoodDetailFragmentPresenter> presenterProvider,
      Provider<FoodCompareUseCase> foodCompareUseCaseProvider) {
    return new FoodDetailFragment_MembersInjector(presenterProvider, foodCompareUseCaseProvider);
  }

  @Override
  public void injectMembers(FoodDetailFragment instance) {
    // Sets the presenter before foodCompareUseCase. Each injectMembers call draws fresh values
    // from both providers, so injecting the same fragment twice replaces both fields.
    injectPresenter(instance, presenterProvider.get());
    injectFoodCompareUseCase(instance, foodCompareUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so FoodDetailFragment.presenter must stay visible to this package;
   * making it private would stop this assignment from compiling.
   */
  public static void injectPresenter(FoodDetailFragment instance,
      FoodDetailFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFoodCompareUseCase(FoodDetailFragment instance,
      FoodCompareUseCase foodCompareUseCase) {
    instance.foodCompareUseCase = foodCompareUseCase;
  }
}
