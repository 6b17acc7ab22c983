/*
 * Supplies an RxJava Scheduler from RepositoryModule.providesUiThread each time get() is called.
 * It has no other dependencies.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RepositoryModule_ProvidesUiThreadFactory implements Factory<Scheduler> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesUiThreadFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesUiThread(module);
  }

  public static RepositoryModule_ProvidesUiThreadFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesUiThreadFactory(module);
  }

  public static Scheduler providesUiThread(RepositoryModule instance) {
    // The module's Scheduler must be non-null. Otherwise a NullPointerException with the quoted
    // text is thrown at provision time.
    return Preconditions.checkNotNull(
        instance.providesUiThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
