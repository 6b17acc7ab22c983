/*
 * Registers OrderReceiptViewModel with Dagger multibindings in two parts. BindsModule puts the
 * view model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of strings.
 */
package kz.ixtario.chocofoodapp.presentation.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderReceiptViewModel_HiltModules {
  private OrderReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats the string returned by KeyModule.provide, so renaming or moving the class
     * means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptViewModel")
    public abstract ViewModel binds(OrderReceiptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptViewModel";
    }
  }
}
