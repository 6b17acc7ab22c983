/*
 * Serves the promotions view model's key string as a Dagger factory. It delegates to
 * KeyModule.provide and rejects a null result through Preconditions.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionsListFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the JVM builds the single stateless factory lazily and only once, when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final PromotionsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
