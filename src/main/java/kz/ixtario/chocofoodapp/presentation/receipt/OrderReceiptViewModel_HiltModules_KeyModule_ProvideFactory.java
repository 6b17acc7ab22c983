/*
 * Exposes KeyModule.provide as a stateless Factory of String. create returns one shared instance
 * held in InstanceHolder. Both get and the static provide return the class-name string after a
 * not-null check.
 */
package kz.ixtario.chocofoodapp.presentation.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderReceiptViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
