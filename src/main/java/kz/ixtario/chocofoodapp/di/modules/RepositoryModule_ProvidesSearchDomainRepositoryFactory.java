/*
 * Supplies SearchDomainRepository to Dagger's graph. Each get() fetches a SearchRepository from
 * its provider, gives it to RepositoryModule.providesSearchDomainRepository, and lets only a
 * non-null result through.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.search.SearchRepository;
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository;

public final class RepositoryModule_ProvidesSearchDomainRepositoryFactory implements Factory<SearchDomainRepository> {
  private final RepositoryModule module;

  /**
   * This supplies the SearchRepository argument on demand. It is consulted afresh on each get().
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  public RepositoryModule_ProvidesSearchDomainRepositoryFactory(
      RepositoryModule module, Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchDomainRepository get() {
    // One provider lookup is followed by one module call. The factory stores no result of its own.
    return providesSearchDomainRepository(module, searchRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesSearchDomainRepositoryFactory create(
      RepositoryModule module, Provider<SearchRepository> searchRepositoryProvider) {
    return new RepositoryModule_ProvidesSearchDomainRepositoryFactory(module, searchRepositoryProvider);
  }

  public static SearchDomainRepository providesSearchDomainRepository(
      RepositoryModule instance, SearchRepository searchRepository) {
    // This static variant works with an already obtained SearchRepository. A null return from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesSearchDomainRepository(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
