/*
 * Declares the method Dagger calls to inject an AboutApplicationFragment.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp;

public interface AboutApplicationFragment_GeneratedInjector {
  void injectAboutApplicationFragment(AboutApplicationFragment aboutApplicationFragment);
}
