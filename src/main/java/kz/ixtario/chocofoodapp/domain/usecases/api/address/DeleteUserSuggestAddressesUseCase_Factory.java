/*
 * Builds DeleteUserSuggestAddressesUseCase objects for Dagger from providers of an executor
 * Scheduler, a UI Scheduler and a UserSuggestAddressesDomainRepository. The factory keeps only the
 * providers; get() resolves them in that order and passes the results through newInstance to the
 * use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository;

public final class DeleteUserSuggestAddressesUseCase_Factory implements Factory<DeleteUserSuggestAddressesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Same repository type as UserSuggestAddressesUseCase_Factory takes, so both use cases can be
   * wired against one repository binding.
   */
  private final Provider<UserSuggestAddressesDomainRepository> repositoryProvider;

  public DeleteUserSuggestAddressesUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserSuggestAddressesDomainRepository> repositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteUserSuggestAddressesUseCase get() {
    // Builds a new use case per call; if a provider throws while supplying its value, this call
    // fails before the constructor runs.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), repositoryProvider.get());
  }

  public static DeleteUserSuggestAddressesUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<UserSuggestAddressesDomainRepository> repositoryProvider) {
    return new DeleteUserSuggestAddressesUseCase_Factory(executorThreadProvider, uiThreadProvider, repositoryProvider);
  }

  public static DeleteUserSuggestAddressesUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, UserSuggestAddressesDomainRepository repository) {
    return new DeleteUserSuggestAddressesUseCase(executorThread, uiThread, repository);
  }
}
