/*
 * Hands out an RxJava Scheduler by calling RepositoryModule.providesExecutorThread on each get().
 * It needs no other dependencies.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RepositoryModule_ProvidesExecutorThreadFactory implements Factory<Scheduler> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesExecutorThreadFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesExecutorThread(module);
  }

  public static RepositoryModule_ProvidesExecutorThreadFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesExecutorThreadFactory(module);
  }

  public static Scheduler providesExecutorThread(RepositoryModule instance) {
    // A null Scheduler from the module raises NullPointerException here, so the failure appears at
    // provision time rather than when a stream is subscribed.
    return Preconditions.checkNotNull(
        instance.providesExecutorThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
