/*
 * Declares one method that takes a SecurePageFragment to inject its members.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface SecurePageFragment_GeneratedInjector {
  void injectSecurePageFragment(SecurePageFragment securePageFragment);
}
