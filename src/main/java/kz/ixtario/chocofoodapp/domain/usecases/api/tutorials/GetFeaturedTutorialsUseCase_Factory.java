/*
 * Builds a GetFeaturedTutorialsUseCase from two Scheduler providers and a
 * TutorialsDomainRepository provider. The static create method only stores the providers. Each
 * call to get pulls one value from every provider and passes the values through newInstance to the
 * use case constructor, so every get returns a newly constructed use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.tutorials;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository;

public final class GetFeaturedTutorialsUseCase_Factory implements Factory<GetFeaturedTutorialsUseCase> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells them
   * apart. Swapping them would still compile but hand each scheduler to the wrong role.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<TutorialsDomainRepository> tutorialsRepositoryProvider;

  public GetFeaturedTutorialsUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<TutorialsDomainRepository> tutorialsRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.tutorialsRepositoryProvider = tutorialsRepositoryProvider;
  }

  @Override
  public GetFeaturedTutorialsUseCase get() {
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), tutorialsRepositoryProvider.get());
  }

  public static GetFeaturedTutorialsUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<TutorialsDomainRepository> tutorialsRepositoryProvider) {
    return new GetFeaturedTutorialsUseCase_Factory(
        executorThreadProvider, uiThreadProvider, tutorialsRepositoryProvider);
  }

  public static GetFeaturedTutorialsUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, TutorialsDomainRepository tutorialsRepository) {
    return new GetFeaturedTutorialsUseCase(executorThread, uiThread, tutorialsRepository);
  }
}
