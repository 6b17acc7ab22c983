/*
 * Makes SuggestAddressesUseCase objects for Dagger from an executor Scheduler, a UI Scheduler and
 * a SuggestAddressesDomainRepository, each held as a provider. Building the factory does nothing
 * beyond storing the providers; resolving dependencies and constructing the use case both happen
 * inside get().
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.address.SuggestAddressesDomainRepository;

public final class SuggestAddressesUseCase_Factory implements Factory<SuggestAddressesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Typed to SuggestAddressesDomainRepository, unlike the two user suggestion factories, which
   * take UserSuggestAddressesDomainRepository.
   */
  private final Provider<SuggestAddressesDomainRepository> repositoryProvider;

  public SuggestAddressesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<SuggestAddressesDomainRepository> repositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SuggestAddressesUseCase get() {
    // Resolves the executor scheduler, then the UI scheduler, then the repository, and returns a
    // fresh use case each time.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), repositoryProvider.get());
  }

  public static SuggestAddressesUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<SuggestAddressesDomainRepository> repositoryProvider) {
    return new SuggestAddressesUseCase_Factory(executorThreadProvider, uiThreadProvider, repositoryProvider);
  }

  public static SuggestAddressesUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      SuggestAddressesDomainRepository repository) {
    return new SuggestAddressesUseCase(executorThread, uiThread, repository);
  }
}
