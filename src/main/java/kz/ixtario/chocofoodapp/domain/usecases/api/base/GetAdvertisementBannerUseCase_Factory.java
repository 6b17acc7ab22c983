/*
 * Supplies GetAdvertisementBannerUseCase objects to Dagger. Unlike the factories built around a
 * repository, its third dependency is an AdvertisementActionMapper, alongside executor and UI
 * Scheduler providers. get() resolves all three and passes them to newInstance, which constructs
 * the use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.base;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.mappers.AdvertisementActionMapper;

public final class GetAdvertisementBannerUseCase_Factory implements Factory<GetAdvertisementBannerUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * The mapper provider is resolved only inside get(), so a new mapper value is requested each
   * time a use case is built.
   */
  private final Provider<AdvertisementActionMapper> advertisementActionMapperProvider;

  public GetAdvertisementBannerUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AdvertisementActionMapper> advertisementActionMapperProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.advertisementActionMapperProvider = advertisementActionMapperProvider;
  }

  @Override
  public GetAdvertisementBannerUseCase get() {
    // Arguments are evaluated left to right: executor scheduler, then UI scheduler, then mapper.
    // The result is always a newly constructed use case.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), advertisementActionMapperProvider.get());
  }

  public static GetAdvertisementBannerUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AdvertisementActionMapper> advertisementActionMapperProvider) {
    return new GetAdvertisementBannerUseCase_Factory(executorThreadProvider, uiThreadProvider, advertisementActionMapperProvider);
  }

  public static GetAdvertisementBannerUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, AdvertisementActionMapper advertisementActionMapper) {
    // Static entry point for building the use case from ready values, bypassing the providers
    // entirely.
    return new GetAdvertisementBannerUseCase(executorThread, uiThread, advertisementActionMapper);
  }
}
