/*
 * Builds YandexStaticImageUseCase objects for Dagger from an executor Scheduler, a UI Scheduler
 * and a YandexDomainRepository, all held as providers. get() resolves the three providers and
 * passes them through newInstance, so each request produces a new use case with freshly looked-up
 * dependencies.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.address.YandexDomainRepository;

public final class YandexStaticImageUseCase_Factory implements Factory<YandexStaticImageUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Supplies the third constructor argument; its type differs from the geocoding and suggestion
   * repositories used by the neighbouring address factories.
   */
  private final Provider<YandexDomainRepository> yandexDomainRepositoryProvider;

  public YandexStaticImageUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<YandexDomainRepository> yandexDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.yandexDomainRepositoryProvider = yandexDomainRepositoryProvider;
  }

  @Override
  public YandexStaticImageUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), yandexDomainRepositoryProvider.get());
  }

  public static YandexStaticImageUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<YandexDomainRepository> yandexDomainRepositoryProvider) {
    return new YandexStaticImageUseCase_Factory(executorThreadProvider, uiThreadProvider, yandexDomainRepositoryProvider);
  }

  /**
   * Static path that takes resolved values directly; get() delegates here, so a constructor change
   * needs updating in one place only.
   */
  public static YandexStaticImageUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      YandexDomainRepository yandexDomainRepository) {
    return new YandexStaticImageUseCase(executorThread, uiThread, yandexDomainRepository);
  }
}
