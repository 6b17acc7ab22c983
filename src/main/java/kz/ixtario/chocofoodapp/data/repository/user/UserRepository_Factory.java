/*
 * Produces UserRepository instances for Dagger by combining a stored ApiImplementation provider
 * with a direct constructor call in newInstance.
 */
package kz.ixtario.chocofoodapp.data.repository.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.api.ApiImplementation;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Kept unresolved until get(), so building the factory does not create the API dependency.
   */
  private final Provider<ApiImplementation> apiImplementationProvider;

  public UserRepository_Factory(Provider<ApiImplementation> apiImplementationProvider) {
    this.apiImplementationProvider = apiImplementationProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(apiImplementationProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<ApiImplementation> apiImplementationProvider) {
    return new UserRepository_Factory(apiImplementationProvider);
  }

  public static UserRepository newInstance(ApiImplementation apiImplementation) {
    return new UserRepository(apiImplementation);
  }
}
