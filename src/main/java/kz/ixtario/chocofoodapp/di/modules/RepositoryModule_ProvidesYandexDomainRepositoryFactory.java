/*
 * Turns a YandexRepository into a YandexDomainRepository by calling
 * RepositoryModule.providesYandexDomainRepository. The data-layer repository is drawn from its
 * provider each time get() runs, and the result is null-checked before it is returned.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.address.YandexRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.YandexDomainRepository;

public final class RepositoryModule_ProvidesYandexDomainRepositoryFactory implements Factory<YandexDomainRepository> {
  private final RepositoryModule module;

  private final Provider<YandexRepository> yandexRepositoryProvider;

  public RepositoryModule_ProvidesYandexDomainRepositoryFactory(RepositoryModule module, Provider<YandexRepository> yandexRepositoryProvider) {
    this.module = module;
    this.yandexRepositoryProvider = yandexRepositoryProvider;
  }

  @Override
  public YandexDomainRepository get() {
    // The provider is asked first; if it throws, the module method is never reached.
    return providesYandexDomainRepository(module, yandexRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesYandexDomainRepositoryFactory create(RepositoryModule module, Provider<YandexRepository> yandexRepositoryProvider) {
    return new RepositoryModule_ProvidesYandexDomainRepositoryFactory(module, yandexRepositoryProvider);
  }

  public static YandexDomainRepository providesYandexDomainRepository(RepositoryModule instance, YandexRepository yandexRepository) {
    // The module method is not marked @Nullable, so a null from it is treated as an error here.
    return Preconditions.checkNotNull(instance.providesYandexDomainRepository(yandexRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
