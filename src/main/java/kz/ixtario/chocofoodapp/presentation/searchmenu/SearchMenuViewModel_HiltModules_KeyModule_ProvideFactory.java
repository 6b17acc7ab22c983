/*
 * Exposes the search menu view model's key string as a Factory through one shared, stateless
 * instance.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide yields null, so the set of keys never contains null.
    return Preconditions.checkNotNullFromProvides(SearchMenuViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class that puts off creating the shared instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
