/*
 * Supplies the TrackOrderViewModel key string from KeyModule to Dagger as a Factory<String>. Both
 * get() and provide() delegate to KeyModule.provide(), and checkNotNullFromProvides turns a null
 * result into an exception.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrackOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only on first access, so create() builds the single
   * shared instance lazily and only once.
   */
  private static final class InstanceHolder {
    private static final TrackOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
