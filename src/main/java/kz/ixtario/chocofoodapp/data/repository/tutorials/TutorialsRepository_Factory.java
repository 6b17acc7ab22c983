/*
 * Creates TutorialsRepository objects: get() resolves the ApiImplementation provider at call time
 * and delegates to newInstance, while create only wraps a provider without resolving it.
 */
package kz.ixtario.chocofoodapp.data.repository.tutorials;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.api.ApiImplementation;

public final class TutorialsRepository_Factory implements Factory<TutorialsRepository> {
  private final Provider<ApiImplementation> apiImplementationProvider;

  public TutorialsRepository_Factory(Provider<ApiImplementation> apiImplementationProvider) {
    this.apiImplementationProvider = apiImplementationProvider;
  }

  @Override
  public TutorialsRepository get() {
    // The provider is read here rather than in the constructor, so each get() may receive a
    // different ApiImplementation if the provider hands out new ones.
    return newInstance(apiImplementationProvider.get());
  }

  public static TutorialsRepository_Factory create(
      Provider<ApiImplementation> apiImplementationProvider) {
    return new TutorialsRepository_Factory(apiImplementationProvider);
  }

  public static TutorialsRepository newInstance(ApiImplementation apiImplementation) {
    return new TutorialsRepository(apiImplementation);
  }
}
