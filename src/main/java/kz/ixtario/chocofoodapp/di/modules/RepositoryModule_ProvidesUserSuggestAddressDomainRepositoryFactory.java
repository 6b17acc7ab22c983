/*
 * Produces UserSuggestAddressesDomainRepository objects by calling
 * RepositoryModule.providesUserSuggestAddressDomainRepository. Each get() hands that method a
 * UserSuggestAddressesRepository taken from its provider at that moment. The module and provider
 * are fixed at construction and never replaced, so one factory always delegates to the same module
 * instance. A null from the module method fails with a NullPointerException.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.address.UserSuggestAddressesRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository;

public final class RepositoryModule_ProvidesUserSuggestAddressDomainRepositoryFactory implements Factory<UserSuggestAddressesDomainRepository> {
  private final RepositoryModule module;

  private final Provider<UserSuggestAddressesRepository> userSuggestAddressesRepositoryProvider;

  public RepositoryModule_ProvidesUserSuggestAddressDomainRepositoryFactory(RepositoryModule module, Provider<UserSuggestAddressesRepository> userSuggestAddressesRepositoryProvider) {
    this.module = module;
    this.userSuggestAddressesRepositoryProvider = userSuggestAddressesRepositoryProvider;
  }

  @Override
  public UserSuggestAddressesDomainRepository get() {
    return providesUserSuggestAddressDomainRepository(module, userSuggestAddressesRepositoryProvider.get());
  }

  /**
   * create and the public constructor do the same thing. Neither checks its arguments for null, so
   * a null module or provider only shows up as a NullPointerException on the first get().
   */
  public static RepositoryModule_ProvidesUserSuggestAddressDomainRepositoryFactory create(RepositoryModule module, Provider<UserSuggestAddressesRepository> userSuggestAddressesRepositoryProvider) {
    return new RepositoryModule_ProvidesUserSuggestAddressDomainRepositoryFactory(module, userSuggestAddressesRepositoryProvider);
  }

  public static UserSuggestAddressesDomainRepository providesUserSuggestAddressDomainRepository(RepositoryModule instance, UserSuggestAddressesRepository userSuggestAddressesRepository) {
    return Preconditions.checkNotNull(instance.providesUserSuggestAddressDomainRepository(userSuggestAddressesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
