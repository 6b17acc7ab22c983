/*
 * Provides UserSuggestAddressesUseCase objects to Dagger from providers of an executor Scheduler,
 * a UI Scheduler and a UserSuggestAddressesDomainRepository. Only get() touches the providers: it
 * reads one value from each, in that order, and builds the use case through newInstance, so the
 * factory holds no per-request state.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository;

public final class UserSuggestAddressesUseCase_Factory implements Factory<UserSuggestAddressesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserSuggestAddressesDomainRepository> repositoryProvider;

  public UserSuggestAddressesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserSuggestAddressesDomainRepository> repositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserSuggestAddressesUseCase get() {
    // Returns a new use case on every call; any exception thrown by a provider propagates out of
    // this call.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), repositoryProvider.get());
  }

  public static UserSuggestAddressesUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<UserSuggestAddressesDomainRepository> repositoryProvider) {
    return new UserSuggestAddressesUseCase_Factory(executorThreadProvider, uiThreadProvider, repositoryProvider);
  }

  /**
   * Parameters follow the same executor, UI, repository order as the use case constructor.
   */
  public static UserSuggestAddressesUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserSuggestAddressesDomainRepository repository) {
    return new UserSuggestAddressesUseCase(executorThread, uiThread, repository);
  }
}
