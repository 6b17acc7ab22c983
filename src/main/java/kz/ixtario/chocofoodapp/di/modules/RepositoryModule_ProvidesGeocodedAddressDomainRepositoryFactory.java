/*
 * Produces GeocodedAddressDomainRepository for Dagger's graph. get() resolves a
 * GeocodedAddressRepository through its provider, passes it to the module's
 * providesGeocodedAddressDomainRepository, and lets only a non-null result through.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.address.GeocodedAddressRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository;

public final class RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory implements Factory<GeocodedAddressDomainRepository> {
  private final RepositoryModule module;

  /**
   * This is read on every get() rather than once at construction. The GeocodedAddressRepository
   * instance passed to the module therefore follows that provider's scoping.
   */
  private final Provider<GeocodedAddressRepository> geocodedAddressRepositoryProvider;

  public RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory(
      RepositoryModule module,
      Provider<GeocodedAddressRepository> geocodedAddressRepositoryProvider) {
    this.module = module;
    this.geocodedAddressRepositoryProvider = geocodedAddressRepositoryProvider;
  }

  @Override
  public GeocodedAddressDomainRepository get() {
    // The dependency is fetched first and then given to the static helper, which does the module
    // call and the null check.
    return providesGeocodedAddressDomainRepository(module, geocodedAddressRepositoryProvider.get());
  }

  /**
   * This does the same as calling the constructor with these two arguments. It stores both and
   * fetches nothing yet.
   */
  public static RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<GeocodedAddressRepository> geocodedAddressRepositoryProvider) {
    return new RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory(module, geocodedAddressRepositoryProvider);
  }

  public static GeocodedAddressDomainRepository providesGeocodedAddressDomainRepository(
      RepositoryModule instance, GeocodedAddressRepository geocodedAddressRepository) {
    // A null from the module method results in a NullPointerException carrying the quoted message
    // instead of an injected null.
    return Preconditions.checkNotNull(
        instance.providesGeocodedAddressDomainRepository(geocodedAddressRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
