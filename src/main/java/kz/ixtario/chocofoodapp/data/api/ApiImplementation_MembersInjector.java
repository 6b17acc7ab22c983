/*
 * Performs ApiImplementation's members injection, which is a single call to the instance's
 * ApiImplementation method. ApiImplementation_Factory.get calls the static form right after
 * construction.
 */
package kz.ixtario.chocofoodapp.data.api;

import dagger.MembersInjector;

public final class ApiImplementation_MembersInjector implements MembersInjector<ApiImplementation> {
  public static MembersInjector<ApiImplementation> create() {
    return new ApiImplementation_MembersInjector();
  }

  @Override
  public void injectMembers(ApiImplementation instance) {
    injectApiImplementation(instance);
  }

  public static void injectApiImplementation(ApiImplementation instance) {
    instance.ApiImplementation();
  }
}
