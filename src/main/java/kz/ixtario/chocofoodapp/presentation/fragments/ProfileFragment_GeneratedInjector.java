/*
 * Declares one method that takes a ProfileFragment to inject its members.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
