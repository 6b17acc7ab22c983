/*
 * Declares the method that injects dependencies into a HistorySingleFragment instance.
 */
package kz.ixtario.chocofoodapp.presentation.history;

public interface HistorySingleFragment_GeneratedInjector {
  void injectHistorySingleFragment(HistorySingleFragment historySingleFragment);
}
