/*
 * Declares one hook that takes a LinkDispatcherActivity for member injection.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

public interface LinkDispatcherActivity_GeneratedInjector {
  public void injectLinkDispatcherActivity(LinkDispatcherActivity linkDispatcherActivity);
}
