/*
 * Builds ApiImplementation objects for Dagger by pairing a plain constructor call with an extra
 * injection step. The factory holds no state, so one shared copy serves all callers.
 */
package kz.ixtario.chocofoodapp.data.api;

import dagger.internal.Factory;

public final class ApiImplementation_Factory implements Factory<ApiImplementation> {
  @Override
  public ApiImplementation get() {
    ApiImplementation instance = newInstance();
    // newInstance alone leaves out this step, so only get returns an object that has been through
    // injection.
    ApiImplementation_MembersInjector.injectApiImplementation(instance);
    return instance;
  }

  public static ApiImplementation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiImplementation newInstance() {
    return new ApiImplementation();
  }

  private static final class InstanceHolder {
    private static final ApiImplementation_Factory INSTANCE = new ApiImplementation_Factory();
  }
}
