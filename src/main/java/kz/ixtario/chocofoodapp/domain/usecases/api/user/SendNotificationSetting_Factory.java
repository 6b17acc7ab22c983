/*
 * Constructs SendNotificationSetting objects from an executor Scheduler, a UI Scheduler and a
 * UserDomainRepository. Providers given to the constructor or to create are stored without being
 * read. get resolves all three on each call and hands them to newInstance, so every get yields a
 * new SendNotificationSetting built from whatever the providers return at that time.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class SendNotificationSetting_Factory implements Factory<SendNotificationSetting> {
  /**
   * Its Scheduler goes in as the first constructor argument, ahead of the UI scheduler of the same
   * type.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserDomainRepository> userDomainRepositoryProvider;

  public SendNotificationSetting_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userDomainRepositoryProvider = userDomainRepositoryProvider;
  }

  @Override
  public SendNotificationSetting get() {
    // Any exception thrown by a provider propagates out of get before the use case is built.
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), userDomainRepositoryProvider.get());
  }

  public static SendNotificationSetting_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    return new SendNotificationSetting_Factory(
        executorThreadProvider, uiThreadProvider, userDomainRepositoryProvider);
  }

  public static SendNotificationSetting newInstance(Scheduler executorThread, Scheduler uiThread,
      UserDomainRepository userDomainRepository) {
    return new SendNotificationSetting(executorThread, uiThread, userDomainRepository);
  }
}
