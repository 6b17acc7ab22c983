/*
 * Declares one hook that takes a StoryActivity for member injection.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

public interface StoryActivity_GeneratedInjector {
  public void injectStoryActivity(StoryActivity storyActivity);
}
