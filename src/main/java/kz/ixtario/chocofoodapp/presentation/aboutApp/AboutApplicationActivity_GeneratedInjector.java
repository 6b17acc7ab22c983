/*
 * Declares the method Dagger calls to inject an AboutApplicationActivity.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp;

public interface AboutApplicationActivity_GeneratedInjector {
  void injectAboutApplicationActivity(AboutApplicationActivity aboutApplicationActivity);
}
