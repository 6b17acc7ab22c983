/*
 * Lets a component inject dependencies into a given UserInfoFragment.
 */
package kz.ixtario.chocofoodapp.presentation.userinfo;

public interface UserInfoFragment_GeneratedInjector {
  void injectUserInfoFragment(UserInfoFragment userInfoFragment);
}
