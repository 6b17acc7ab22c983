/*
 * Component hook that injects the fields of a given CouponsFragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface CouponsFragment_GeneratedInjector {
  void injectCouponsFragment(CouponsFragment couponsFragment);
}
