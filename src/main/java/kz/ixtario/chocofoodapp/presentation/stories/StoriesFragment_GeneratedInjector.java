/*
 * Contract letting the Dagger component inject dependencies into a StoriesFragment instance.
 */
package kz.ixtario.chocofoodapp.presentation.stories;

public interface StoriesFragment_GeneratedInjector {
  void injectStoriesFragment(StoriesFragment storiesFragment);
}
