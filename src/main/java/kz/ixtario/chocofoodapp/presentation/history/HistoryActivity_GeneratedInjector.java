/*
 * Declares the method that injects dependencies into a HistoryActivity instance.
 */
package kz.ixtario.chocofoodapp.presentation.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
