/*
 * Exposes the key string from SearchResultFoodsViewModel_HiltModules.KeyModule as a Factory, and
 * one stateless instance is shared by every caller.
 */
package kz.ixtario.chocofoodapp.presentation.search.foods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultFoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchResultFoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the set of keys never receives a null entry.
    return Preconditions.checkNotNullFromProvides(SearchResultFoodsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class that puts off creating the shared instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final SearchResultFoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultFoodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
