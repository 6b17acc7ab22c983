/*
 * Registers FoodActivityPresenter with Hilt's ViewModel support through two modules. KeyModule
 * adds the class name to a string set, and BindsModule adds the presenter to a ViewModel map under
 * that same string.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FoodActivityPresenter_HiltModules {
  private FoodActivityPresenter_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.presenter.FoodActivityPresenter";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.presenter.FoodActivityPresenter")
    public abstract ViewModel binds(FoodActivityPresenter vm);
  }
}
