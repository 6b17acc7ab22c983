/*
 * Registers ProfileViewModel for Hilt's ViewModel injection. KeyModule puts the class name into a
 * string set, and BindsModule puts the view model into a ViewModel map under that same name.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.presenter.ProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.presenter.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
