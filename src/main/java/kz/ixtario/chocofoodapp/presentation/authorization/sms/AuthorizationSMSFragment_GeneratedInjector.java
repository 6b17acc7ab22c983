/*
 * Interface through which a Dagger component injects an AuthorizationSMSFragment's dependencies.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms;

public interface AuthorizationSMSFragment_GeneratedInjector {
  void injectAuthorizationSMSFragment(AuthorizationSMSFragment authorizationSMSFragment);
}
