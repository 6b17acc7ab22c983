/*
 * Registers OrderDetailViewModel under a class-name key. One module binds it into a map of
 * ViewModel, and the other adds the same name to a set of strings.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDetailViewModel_HiltModules {
  private OrderDetailViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The map key must exactly equal the string that KeyModule provides; renaming or moving the
    // class means changing both strings.
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailViewModel")
    public abstract ViewModel binds(OrderDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("RedundantCollectionFactory")
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailViewModel";
    }
  }
}
