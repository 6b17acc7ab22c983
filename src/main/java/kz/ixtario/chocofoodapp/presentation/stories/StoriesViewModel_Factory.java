/*
 * Builds StoriesViewModel instances for Dagger: each get() pulls a
 * DatabaseUpdateSlideUseCaseSuspend from the stored provider and hands it to newInstance, which
 * calls the constructor.
 */
package kz.ixtario.chocofoodapp.presentation.stories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.story.DatabaseUpdateSlideUseCaseSuspend;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<DatabaseUpdateSlideUseCaseSuspend> databaseUpdateSlideUseCaseSuspendProvider;

  public StoriesViewModel_Factory(
      Provider<DatabaseUpdateSlideUseCaseSuspend> databaseUpdateSlideUseCaseSuspendProvider) {
    this.databaseUpdateSlideUseCaseSuspendProvider = databaseUpdateSlideUseCaseSuspendProvider;
  }

  @Override
  public StoriesViewModel get() {
    // The provider is asked on every call, so whether the use case is shared or fresh is decided
    // by that provider, not here.
    return newInstance(databaseUpdateSlideUseCaseSuspendProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<DatabaseUpdateSlideUseCaseSuspend> databaseUpdateSlideUseCaseSuspendProvider) {
    return new StoriesViewModel_Factory(databaseUpdateSlideUseCaseSuspendProvider);
  }

  /**
   * Static entry point for callers that already hold a resolved use case and need no provider.
   */
  public static StoriesViewModel newInstance(
      DatabaseUpdateSlideUseCaseSuspend databaseUpdateSlideUseCaseSuspend) {
    return new StoriesViewModel(databaseUpdateSlideUseCaseSuspend);
  }
}
