/*
 * Produces PromotionsDomainRepository for Dagger's graph. get() obtains a PromotionsRepository
 * through the stored provider, passes it to RepositoryModule.providesPromotionsDomainRepository,
 * and refuses a null result.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.promotions.PromotionsRepository;
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository;

public final class RepositoryModule_ProvidesPromotionsDomainRepositoryFactory implements Factory<PromotionsDomainRepository> {
  private final RepositoryModule module;

  /**
   * This provider is queried on every get(), so the PromotionsRepository handed to the module
   * follows whatever scoping that provider applies.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public RepositoryModule_ProvidesPromotionsDomainRepositoryFactory(
      RepositoryModule module,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.module = module;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public PromotionsDomainRepository get() {
    // Each invocation does one provider fetch and one module call. Nothing is kept between
    // invocations.
    return providesPromotionsDomainRepository(module, promotionsRepositoryProvider.get());
  }

  /**
   * This is equivalent to the constructor. It records the module and the provider without
   * resolving anything.
   */
  public static RepositoryModule_ProvidesPromotionsDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new RepositoryModule_ProvidesPromotionsDomainRepositoryFactory(module, promotionsRepositoryProvider);
  }

  public static PromotionsDomainRepository providesPromotionsDomainRepository(
      RepositoryModule instance, PromotionsRepository promotionsRepository) {
    // The module's result is returned as is when non-null. A null result triggers a
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.providesPromotionsDomainRepository(promotionsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
