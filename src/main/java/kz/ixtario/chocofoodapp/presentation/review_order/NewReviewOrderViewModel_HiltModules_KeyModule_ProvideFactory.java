/*
 * Wraps KeyModule.provide() as a single shared Factory of the view model's key string. The
 * instance sits in a nested holder class, which the JVM initializes once, on the first create()
 * call. provide() passes the module's result through a null check, so a null key fails at once.
 */
package kz.ixtario.chocofoodapp.presentation.review_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewReviewOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewReviewOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewReviewOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewReviewOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReviewOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
