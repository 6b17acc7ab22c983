/*
 * Declares the method a component uses to inject NewAuthorizationFragment's dependencies.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization;

public interface NewAuthorizationFragment_GeneratedInjector {
  void injectNewAuthorizationFragment(NewAuthorizationFragment newAuthorizationFragment);
}
