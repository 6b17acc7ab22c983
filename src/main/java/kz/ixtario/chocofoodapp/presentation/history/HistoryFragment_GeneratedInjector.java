/*
 * Declares the method that injects dependencies into a HistoryFragment instance.
 */
package kz.ixtario.chocofoodapp.presentation.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
