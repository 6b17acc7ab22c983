/*
 * Interface through which a Dagger component injects an AuthorizationPhoneFragment's dependencies.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.phone;

public interface AuthorizationPhoneFragment_GeneratedInjector {
  void injectAuthorizationPhoneFragment(AuthorizationPhoneFragment authorizationPhoneFragment);
}
