/*
 * Registers StoryViewModel with Hilt through two Dagger modules, one mapping its class name to the
 * instance and one adding that same name to a set of keys.
 */
package kz.ixtario.chocofoodapp.presentation.stories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoryViewModel_HiltModules {
  private StoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string matches the one KeyModule below adds to its set.
     */
    @Binds
    @IntoMap
    @StringKey("kz.ixtario.chocofoodapp.presentation.stories.StoryViewModel")
    public abstract ViewModel binds(StoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kz.ixtario.chocofoodapp.presentation.stories.StoryViewModel";
    }
  }
}
