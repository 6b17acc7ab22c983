/*
 * Supplies GetCategoriesUseCase instances for Dagger's Factory contract by pulling an executor
 * Scheduler, a UI Scheduler and a FoodsDomainRepository from three providers held since
 * construction. The static create builds the factory, and get resolves the providers and hands the
 * values to newInstance, which calls the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.foods;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<FoodsDomainRepository> foodsDomainRepositoryProvider;

  public GetCategoriesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<FoodsDomainRepository> foodsDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.foodsDomainRepositoryProvider = foodsDomainRepositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // Every call queries all three providers afresh and builds a new use case, so no instance is
    // cached here. Java evaluates the arguments left to right, so the executor provider is read
    // first.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), foodsDomainRepositoryProvider.get());
  }

  public static GetCategoriesUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<FoodsDomainRepository> foodsDomainRepositoryProvider) {
    return new GetCategoriesUseCase_Factory(executorThreadProvider, uiThreadProvider, foodsDomainRepositoryProvider);
  }

  public static GetCategoriesUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      FoodsDomainRepository foodsDomainRepository) {
    return new GetCategoriesUseCase(executorThread, uiThread, foodsDomainRepository);
  }
}
