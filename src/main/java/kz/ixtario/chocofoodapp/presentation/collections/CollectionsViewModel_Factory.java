/*
 * Creates CollectionsViewModel instances from two use-case providers, one for paged collection
 * content and one for collection slugs. get takes a value from each provider and hands both to
 * newInstance, which calls the constructor with the same argument order. create is a static
 * shorthand for the constructor.
 */
package kz.ixtario.chocofoodapp.presentation.collections;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentPagingUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsSlugUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionsViewModel_Factory implements Factory<CollectionsViewModel> {
  private final Provider<GetCollectionContentPagingUseCase> getCollectionContentPagingUseCaseProvider;

  private final Provider<GetCollectionsSlugUseCase> getCollectionsSlugUseCaseProvider;

  public CollectionsViewModel_Factory(
      Provider<GetCollectionContentPagingUseCase> getCollectionContentPagingUseCaseProvider,
      Provider<GetCollectionsSlugUseCase> getCollectionsSlugUseCaseProvider) {
    this.getCollectionContentPagingUseCaseProvider = getCollectionContentPagingUseCaseProvider;
    this.getCollectionsSlugUseCaseProvider = getCollectionsSlugUseCaseProvider;
  }

  @Override
  public CollectionsViewModel get() {
    // The argument order follows the view model constructor: the paging use case comes first and
    // the slug use case second. Both providers are resolved on every call.
    return newInstance(getCollectionContentPagingUseCaseProvider.get(), getCollectionsSlugUseCaseProvider.get());
  }

  public static CollectionsViewModel_Factory create(
      Provider<GetCollectionContentPagingUseCase> getCollectionContentPagingUseCaseProvider,
      Provider<GetCollectionsSlugUseCase> getCollectionsSlugUseCaseProvider) {
    return new CollectionsViewModel_Factory(getCollectionContentPagingUseCaseProvider, getCollectionsSlugUseCaseProvider);
  }

  // Static so callers that already hold both use cases can build a view model without going
  // through providers.
  public static CollectionsViewModel newInstance(
      GetCollectionContentPagingUseCase getCollectionContentPagingUseCase,
      GetCollectionsSlugUseCase getCollectionsSlugUseCase) {
    return new CollectionsViewModel(getCollectionContentPagingUseCase, getCollectionsSlugUseCase);
  }
}
