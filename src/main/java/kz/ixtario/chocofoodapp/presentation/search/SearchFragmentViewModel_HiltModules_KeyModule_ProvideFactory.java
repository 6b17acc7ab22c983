/*
 * Wraps KeyModule.provide() as one shared Factory of the search view model's key string. The
 * nested holder is initialized by the JVM once, on the first create() call. provide() checks the
 * module's result for null before returning it.
 */
package kz.ixtario.chocofoodapp.presentation.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
