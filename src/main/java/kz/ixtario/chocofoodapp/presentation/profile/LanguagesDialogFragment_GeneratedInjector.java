/*
 * Entry point through which a Dagger component injects a LanguagesDialogFragment.
 */
package kz.ixtario.chocofoodapp.presentation.profile;

public interface LanguagesDialogFragment_GeneratedInjector {
  void injectLanguagesDialogFragment(LanguagesDialogFragment languagesDialogFragment);
}
