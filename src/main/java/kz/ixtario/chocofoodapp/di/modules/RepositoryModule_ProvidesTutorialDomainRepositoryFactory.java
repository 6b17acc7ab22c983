/*
 * Supplies TutorialsDomainRepository to Dagger's graph. get() pulls a TutorialsRepository from the
 * provider, hands it to RepositoryModule.providesTutorialDomainRepository, and checks that the
 * result is non-null.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.tutorials.TutorialsRepository;
import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository;

public final class RepositoryModule_ProvidesTutorialDomainRepositoryFactory implements Factory<TutorialsDomainRepository> {
  private final RepositoryModule module;

  /**
   * This supplies the TutorialsRepository argument and is asked again on every get().
   */
  private final Provider<TutorialsRepository> tutorialsRepositoryProvider;

  public RepositoryModule_ProvidesTutorialDomainRepositoryFactory(
      RepositoryModule module, Provider<TutorialsRepository> tutorialsRepositoryProvider) {
    this.module = module;
    this.tutorialsRepositoryProvider = tutorialsRepositoryProvider;
  }

  @Override
  public TutorialsDomainRepository get() {
    // Each call performs a provider fetch and a module call, with no caching in this factory.
    return providesTutorialDomainRepository(module, tutorialsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesTutorialDomainRepositoryFactory create(
      RepositoryModule module, Provider<TutorialsRepository> tutorialsRepositoryProvider) {
    return new RepositoryModule_ProvidesTutorialDomainRepositoryFactory(module, tutorialsRepositoryProvider);
  }

  /**
   * This static form accepts an already obtained TutorialsRepository, so callers holding a module
   * can use it without a factory.
   */
  public static TutorialsDomainRepository providesTutorialDomainRepository(
      RepositoryModule instance, TutorialsRepository tutorialsRepository) {
    // A null return from the module raises a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.providesTutorialDomainRepository(tutorialsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
