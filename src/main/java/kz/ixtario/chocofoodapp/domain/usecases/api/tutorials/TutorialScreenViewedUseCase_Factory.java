/*
 * Supplies TutorialScreenViewedUseCase instances by combining an executor Scheduler, a UI
 * Scheduler and a TutorialsDomainRepository, each read from its own provider. Creating the factory
 * through create resolves nothing, and dependencies are fetched only when get runs. Each get call
 * constructs a separate use case through newInstance, which can also be called directly with ready
 * values.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.tutorials;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository;

public final class TutorialScreenViewedUseCase_Factory implements Factory<TutorialScreenViewedUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<TutorialsDomainRepository> tutorialsDomainRepositoryProvider;

  public TutorialScreenViewedUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<TutorialsDomainRepository> tutorialsDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.tutorialsDomainRepositoryProvider = tutorialsDomainRepositoryProvider;
  }

  @Override
  public TutorialScreenViewedUseCase get() {
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), tutorialsDomainRepositoryProvider.get());
  }

  public static TutorialScreenViewedUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<TutorialsDomainRepository> tutorialsDomainRepositoryProvider) {
    return new TutorialScreenViewedUseCase_Factory(
        executorThreadProvider, uiThreadProvider, tutorialsDomainRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: the executor scheduler first, then the UI
   * scheduler, since both have the same type.
   */
  public static TutorialScreenViewedUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, TutorialsDomainRepository tutorialsDomainRepository) {
    return new TutorialScreenViewedUseCase(
        executorThread, uiThread, tutorialsDomainRepository);
  }
}
