/*
 * Maps the data-layer BaseRepository to BaseDomainRepository through RepositoryModule; get()
 * resolves the repository from its provider and relies on the static helper to call the module and
 * reject a null result.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.base.BaseRepository;
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository;

public final class RepositoryModule_ProvidesBaseDomainRepositoryFactory implements Factory<BaseDomainRepository> {
  private final RepositoryModule module;

  /**
   * Held unresolved; each get() asks it again.
   */
  private final Provider<BaseRepository> baseRepositoryProvider;

  public RepositoryModule_ProvidesBaseDomainRepositoryFactory(RepositoryModule module,
      Provider<BaseRepository> baseRepositoryProvider) {
    this.module = module;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public BaseDomainRepository get() {
    return providesBaseDomainRepository(module, baseRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesBaseDomainRepositoryFactory create(RepositoryModule module,
      Provider<BaseRepository> baseRepositoryProvider) {
    return new RepositoryModule_ProvidesBaseDomainRepositoryFactory(module, baseRepositoryProvider);
  }

  public static BaseDomainRepository providesBaseDomainRepository(RepositoryModule instance,
      BaseRepository baseRepository) {
    // The non-null check means a null from providesBaseDomainRepository fails here, not where the
    // domain repository is later used.
    return Preconditions.checkNotNull(instance.providesBaseDomainRepository(baseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
