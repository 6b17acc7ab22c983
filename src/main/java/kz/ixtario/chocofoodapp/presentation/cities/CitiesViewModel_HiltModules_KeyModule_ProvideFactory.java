/*
 * Supplies the CitiesViewModel key string to Dagger as a Factory, delegating to KeyModule.provide
 * and failing if that returns null.
 */
package kz.ixtario.chocofoodapp.presentation.cities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CitiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CitiesViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the one stateless instance is created on first access, and the JVM's class
  // initialization makes that thread safe.
  private static final class InstanceHolder {
    private static final CitiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CitiesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
