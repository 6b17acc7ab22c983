/*
 * Creates DatabaseCartCountUseCase objects by calling its constructor with two Scheduler instances
 * and a CartDomainRepository. Every get() asks each of the three providers once and builds a new
 * use case, so this factory keeps no instance of its own.
 */
package kz.ixtario.chocofoodapp.domain.database.cart;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DatabaseCartCountUseCase_Factory implements Factory<DatabaseCartCountUseCase> {
  /**
   * Both scheduler providers have the type Provider<Scheduler> and are told apart only by argument
   * position. Swapping them in create or the constructor would still compile.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<CartDomainRepository> cartDomainRepositoryProvider;

  public DatabaseCartCountUseCase_Factory(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CartDomainRepository> cartDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.cartDomainRepositoryProvider = cartDomainRepositoryProvider;
  }

  @Override
  public DatabaseCartCountUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), cartDomainRepositoryProvider.get());
  }

  public static DatabaseCartCountUseCase_Factory create(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CartDomainRepository> cartDomainRepositoryProvider) {
    return new DatabaseCartCountUseCase_Factory(executorThreadProvider, uiThreadProvider, cartDomainRepositoryProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order, executor scheduler first.
   */
  public static DatabaseCartCountUseCase newInstance(Scheduler executorThread, Scheduler uiThread, CartDomainRepository cartDomainRepository) {
    return new DatabaseCartCountUseCase(executorThread, uiThread, cartDomainRepository);
  }
}
