/*
 * Turns a data-layer AdditionalsRepository into the AdditionalsDomainRepository returned by
 * RepositoryModule. Each get() fetches the data repository from its provider and calls the static
 * helper, which delegates to the module and fails fast on null; nothing is cached between calls.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.database.tableActions.additionals.AdditionalsRepository;
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository;

public final class RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory implements Factory<AdditionalsDomainRepository> {
  private final RepositoryModule module;

  /**
   * Not resolved in the constructor, so wiring the factory stays cheap and the dependency is
   * fetched only when needed.
   */
  private final Provider<AdditionalsRepository> additionalsRepositoryProvider;

  public RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory(RepositoryModule module,
      Provider<AdditionalsRepository> additionalsRepositoryProvider) {
    this.module = module;
    this.additionalsRepositoryProvider = additionalsRepositoryProvider;
  }

  @Override
  public AdditionalsDomainRepository get() {
    return providesAdditionalsDomainRepository(module, additionalsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<AdditionalsRepository> additionalsRepositoryProvider) {
    return new RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory(module, additionalsRepositoryProvider);
  }

  public static AdditionalsDomainRepository providesAdditionalsDomainRepository(
      RepositoryModule instance, AdditionalsRepository additionalsRepository) {
    // Throws NullPointerException if the module returns null for this non-nullable binding.
    return Preconditions.checkNotNull(instance.providesAdditionalsDomainRepository(additionalsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
