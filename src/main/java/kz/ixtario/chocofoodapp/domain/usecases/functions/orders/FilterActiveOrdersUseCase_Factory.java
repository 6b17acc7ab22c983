/*
 * Builds FilterActiveOrdersUseCase objects for Dagger from two RxJava schedulers, one stored as
 * the executor thread and one as the UI thread. get reads both providers and passes the values to
 * the use case constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.orders;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FilterActiveOrdersUseCase_Factory implements Factory<FilterActiveOrdersUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Both parameters have the type Scheduler, so swapping them still compiles; only their position
   * decides which scheduler becomes the executor and which becomes the UI thread.
   */
  public FilterActiveOrdersUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public FilterActiveOrdersUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get());
  }

  public static FilterActiveOrdersUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider) {
    return new FilterActiveOrdersUseCase_Factory(executorThreadProvider, uiThreadProvider);
  }

  public static FilterActiveOrdersUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread) {
    return new FilterActiveOrdersUseCase(executorThread, uiThread);
  }
}
