/*
 * Declares the hook through which Hilt's component injects an AlternativeTrackOrderFragment's
 * fields.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder;

public interface AlternativeTrackOrderFragment_GeneratedInjector {
  void injectAlternativeTrackOrderFragment(AlternativeTrackOrderFragment alternativeTrackOrderFragment);
}
