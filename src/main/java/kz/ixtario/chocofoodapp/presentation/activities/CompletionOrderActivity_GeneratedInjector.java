/*
 * Declares one hook that takes a CompletionOrderActivity for member injection.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

public interface CompletionOrderActivity_GeneratedInjector {
  public void injectCompletionOrderActivity(CompletionOrderActivity completionOrderActivity);
}
