/*
 * Declares the one method through which a component injects dependencies into
 * HuaweiAuthorizationFragment.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization;

public interface HuaweiAuthorizationFragment_GeneratedInjector {
  void injectHuaweiAuthorizationFragment(HuaweiAuthorizationFragment huaweiAuthorizationFragment);
}
