/*
 * Supplies KeyModule's class-name string through a Factory. Every caller of create gets one shared
 * factory object.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SMSDeletionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SMSDeletionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if KeyModule.provide returns null, because a value from a @Provides method
    // may not be null.
    return Preconditions.checkNotNullFromProvides(SMSDeletionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single factory only when create first touches it, relying on the
   * JVM's one-time class initialization.
   */
  private static final class InstanceHolder {
    private static final SMSDeletionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMSDeletionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
