/*
 * Delivers FoodsDomainRepository objects to Dagger. On get(), it obtains a FoodsRepository from
 * its provider, lets RepositoryModule.providesFoodsDomainRepository build the domain object from
 * it, and checks that the object is non-null.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.foods.FoodsRepository;
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository;

public final class RepositoryModule_ProvidesFoodsDomainRepositoryFactory implements Factory<FoodsDomainRepository> {
  private final RepositoryModule module;

  /**
   * This is the deferred source of the FoodsRepository argument. It is held as a Provider so the
   * argument is produced only when get() is called.
   */
  private final Provider<FoodsRepository> foodsRepositoryProvider;

  public RepositoryModule_ProvidesFoodsDomainRepositoryFactory(
      RepositoryModule module, Provider<FoodsRepository> foodsRepositoryProvider) {
    this.module = module;
    this.foodsRepositoryProvider = foodsRepositoryProvider;
  }

  @Override
  public FoodsDomainRepository get() {
    // No caching happens here, so each call does a fresh provider fetch followed by a fresh module
    // invocation.
    return providesFoodsDomainRepository(module, foodsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesFoodsDomainRepositoryFactory create(
      RepositoryModule module, Provider<FoodsRepository> foodsRepositoryProvider) {
    return new RepositoryModule_ProvidesFoodsDomainRepositoryFactory(module, foodsRepositoryProvider);
  }

  public static FoodsDomainRepository providesFoodsDomainRepository(
      RepositoryModule instance, FoodsRepository foodsRepository) {
    // This static entry point can be used without a factory instance. It throws
    // NullPointerException with the quoted text if the module returns null.
    return Preconditions.checkNotNull(instance.providesFoodsDomainRepository(foodsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
