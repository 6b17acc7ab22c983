/*
 * Builds FoodActivityPresenter instances for Dagger. It holds one Provider for each constructor
 * dependency and pulls a value from each on every request. The injector calls create once with the
 * three providers and then calls get whenever a presenter is needed. get forwards the provided
 * values to newInstance, the only place the constructor is invoked.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.order.OperatorsReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class FoodActivityPresenter_Factory implements Factory<FoodActivityPresenter> {
  /**
   * Providers are stored instead of instances, so each get call resolves its dependencies at that
   * moment. Whether two presenters share a use case depends on the scope of those bindings.
   */
  private final Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider;

  private final Provider<OperatorsReviewUseCase> operatorsReviewUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  public FoodActivityPresenter_Factory(
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<OperatorsReviewUseCase> operatorsReviewUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.operatorsReviewUseCaseProvider = operatorsReviewUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
  }

  @Override
  public FoodActivityPresenter get() {
    return newInstance(getRestaurantUseCaseProvider.get(), operatorsReviewUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get());
  }

  public static FoodActivityPresenter_Factory create(
      Provider<GetRestaurantUseCaseSuspendable> getRestaurantUseCaseProvider,
      Provider<OperatorsReviewUseCase> operatorsReviewUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    return new FoodActivityPresenter_Factory(getRestaurantUseCaseProvider, operatorsReviewUseCaseProvider, getSharedPreferenceUseCaseProvider);
  }

  /**
   * Argument order must match the presenter constructor. The three parameter types all differ, so
   * a reordering is caught by the type checker instead of silently swapping dependencies.
   */
  public static FoodActivityPresenter newInstance(
      GetRestaurantUseCaseSuspendable getRestaurantUseCase, OperatorsReviewUseCase operatorsReviewUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    return new FoodActivityPresenter(getRestaurantUseCase, operatorsReviewUseCase, getSharedPreferenceUseCase);
  }
}
