/*
 * Creates AuthorizationManager through its no-argument constructor. The factory holds no state, so
 * create returns one shared instance from InstanceHolder. get and newInstance build a new manager
 * on every call.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization;

import dagger.internal.Factory;

public final class AuthorizationManager_Factory implements Factory<AuthorizationManager> {
  @Override
  public AuthorizationManager get() {
    return newInstance();
  }

  public static AuthorizationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizationManager newInstance() {
    return new AuthorizationManager();
  }

  private static final class InstanceHolder {
    private static final AuthorizationManager_Factory INSTANCE = new AuthorizationManager_Factory();
  }
}
