/*
 * Delivers SuggestAddressesDomainRepository to Dagger. get() takes a SuggestAddressesRepository
 * from the provider, passes it to RepositoryModule.providesSuggestAddressesDomainRepository, and
 * accepts only a non-null return.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.address.SuggestAddressesRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.SuggestAddressesDomainRepository;

public final class RepositoryModule_ProvidesSuggestAddressesDomainRepositoryFactory implements Factory<SuggestAddressesDomainRepository> {
  private final RepositoryModule module;

  /**
   * This is the source of the SuggestAddressesRepository argument. It is read lazily, once per
   * get() call.
   */
  private final Provider<SuggestAddressesRepository> suggestAddressesRepositoryProvider;

  public RepositoryModule_ProvidesSuggestAddressesDomainRepositoryFactory(
      RepositoryModule module,
      Provider<SuggestAddressesRepository> suggestAddressesRepositoryProvider) {
    this.module = module;
    this.suggestAddressesRepositoryProvider = suggestAddressesRepositoryProvider;
  }

  @Override
  public SuggestAddressesDomainRepository get() {
    // The factory keeps no cached instance, so every call repeats the provider lookup and the
    // module call.
    return providesSuggestAddressesDomainRepository(module, suggestAddressesRepositoryProvider.get());
  }

  /**
   * This is interchangeable with the constructor. It only captures the module and the provider for
   * later get() calls.
   */
  public static RepositoryModule_ProvidesSuggestAddressesDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<SuggestAddressesRepository> suggestAddressesRepositoryProvider) {
    return new RepositoryModule_ProvidesSuggestAddressesDomainRepositoryFactory(module, suggestAddressesRepositoryProvider);
  }

  public static SuggestAddressesDomainRepository providesSuggestAddressesDomainRepository(
      RepositoryModule instance, SuggestAddressesRepository suggestAddressesRepository) {
    // The module's result passes through unless it is null, which causes a NullPointerException
    // carrying the quoted message.
    return Preconditions.checkNotNull(
        instance.providesSuggestAddressesDomainRepository(suggestAddressesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
