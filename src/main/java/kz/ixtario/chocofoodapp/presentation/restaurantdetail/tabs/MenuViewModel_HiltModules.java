/*
 * Registers MenuViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule puts the instance into a string-keyed map in the view-model component. KeyModule
 * adds the same string to a key set in the activity-retained component, and the two strings must
 * stay identical or the set and the map disagree about this view model.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuViewModel_HiltModules {
  private MenuViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MenuViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuViewModel";
    }
  }
}
