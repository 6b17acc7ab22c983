/*
 * Registers NewAuthorizationViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map under its fully qualified class name.
 * KeyModule adds that same name to a set of strings. The two literals must stay identical, since
 * both identify this view model.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewAuthorizationViewModel_HiltModules {
  private NewAuthorizationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationViewModel")
    public abstract ViewModel binds(NewAuthorizationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationViewModel";
    }
  }
}
