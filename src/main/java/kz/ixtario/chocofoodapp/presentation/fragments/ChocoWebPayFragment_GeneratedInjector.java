/*
 * Component hook that injects the fields of a given ChocoWebPayFragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface ChocoWebPayFragment_GeneratedInjector {
  void injectChocoWebPayFragment(ChocoWebPayFragment chocoWebPayFragment);
}
