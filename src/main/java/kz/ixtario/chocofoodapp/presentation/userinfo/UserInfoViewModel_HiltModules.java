/*
 * Registers UserInfoViewModel with Dagger multibindings. BindsModule puts the view model into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set. Both strings must match exactly, so moving or renaming the class means updating
 * both.
 */
package kz.ixtario.chocofoodapp.presentation.userinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserInfoViewModel_HiltModules {
  private UserInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoViewModel")
    public abstract ViewModel binds(UserInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoViewModel";
    }
  }
}
