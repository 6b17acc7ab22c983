/*
 * Supplies SearchRepository objects to Dagger by asking the held ApiImplementation provider for a
 * dependency and passing it to the constructor through the static newInstance.
 */
package kz.ixtario.chocofoodapp.data.repository.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.api.ApiImplementation;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ApiImplementation> apiImplementationProvider;

  public SearchRepository_Factory(Provider<ApiImplementation> apiImplementationProvider) {
    this.apiImplementationProvider = apiImplementationProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(apiImplementationProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<ApiImplementation> apiImplementationProvider) {
    return new SearchRepository_Factory(apiImplementationProvider);
  }

  /**
   * Static path that needs no provider, usable when the caller already holds an ApiImplementation.
   */
  public static SearchRepository newInstance(ApiImplementation apiImplementation) {
    return new SearchRepository(apiImplementation);
  }
}
