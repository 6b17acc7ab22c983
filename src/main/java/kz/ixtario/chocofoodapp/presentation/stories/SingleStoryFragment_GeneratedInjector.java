/*
 * Contract letting the Dagger component inject dependencies into a SingleStoryFragment instance.
 */
package kz.ixtario.chocofoodapp.presentation.stories;

public interface SingleStoryFragment_GeneratedInjector {
  void injectSingleStoryFragment(SingleStoryFragment singleStoryFragment);
}
