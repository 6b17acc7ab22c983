/*
 * Supplies the StoriesViewModel key string from KeyModule through a stateless singleton factory;
 * get and provide both delegate to KeyModule.provide.
 */
package kz.ixtario.chocofoodapp.presentation.stories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(StoriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers creating INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final StoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
