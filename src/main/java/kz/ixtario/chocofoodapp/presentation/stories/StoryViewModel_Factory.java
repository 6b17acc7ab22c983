/*
 * Builds StoryViewModel instances for Dagger from two providers, one for a remote-config use case
 * and one for a database use case returning stories with slides. get() resolves both providers on
 * each call and passes the results, in that order, to newInstance, which calls the constructor;
 * create wraps the given providers without resolving them.
 */
package kz.ixtario.chocofoodapp.presentation.stories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.story.DatabaseGetAllStoriesWithSlidesUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend;

public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  private final Provider<GetRemoteConfigsUseCaseSuspend> remoteConfigsUseCaseSuspendProvider;

  private final Provider<DatabaseGetAllStoriesWithSlidesUseCaseSuspend> getAllStoriesWithSlidesUseCaseSuspendProvider;

  public StoryViewModel_Factory(
      Provider<GetRemoteConfigsUseCaseSuspend> remoteConfigsUseCaseSuspendProvider,
      Provider<DatabaseGetAllStoriesWithSlidesUseCaseSuspend> getAllStoriesWithSlidesUseCaseSuspendProvider) {
    this.remoteConfigsUseCaseSuspendProvider = remoteConfigsUseCaseSuspendProvider;
    this.getAllStoriesWithSlidesUseCaseSuspendProvider = getAllStoriesWithSlidesUseCaseSuspendProvider;
  }

  @Override
  public StoryViewModel get() {
    // Resolution follows the constructor's parameter order; the two provider types differ, so
    // swapping them would not compile.
    return newInstance(remoteConfigsUseCaseSuspendProvider.get(), getAllStoriesWithSlidesUseCaseSuspendProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static StoryViewModel_Factory create(
      Provider<GetRemoteConfigsUseCaseSuspend> remoteConfigsUseCaseSuspendProvider,
      Provider<DatabaseGetAllStoriesWithSlidesUseCaseSuspend> getAllStoriesWithSlidesUseCaseSuspendProvider) {
    return new StoryViewModel_Factory(remoteConfigsUseCaseSuspendProvider, getAllStoriesWithSlidesUseCaseSuspendProvider);
  }

  /**
   * Lets callers that already hold both use cases build the view model without going through
   * providers.
   */
  public static StoryViewModel newInstance(
      GetRemoteConfigsUseCaseSuspend remoteConfigsUseCaseSuspend,
      DatabaseGetAllStoriesWithSlidesUseCaseSuspend getAllStoriesWithSlidesUseCaseSuspend) {
    return new StoryViewModel(remoteConfigsUseCaseSuspend, getAllStoriesWithSlidesUseCaseSuspend);
  }
}
