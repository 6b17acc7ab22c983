/*
 * Sets the errorEventsHelper field on a CentrifugoSubscriptionEventListener after the listener has
 * been constructed, taking the helper from a stored Provider.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CentrifugoSubscriptionEventListener_MembersInjector implements MembersInjector<CentrifugoSubscriptionEventListener> {
  private final Provider<ErrorEventsHelper> errorEventsHelperProvider;

  public CentrifugoSubscriptionEventListener_MembersInjector(
      Provider<ErrorEventsHelper> errorEventsHelperProvider) {
    this.errorEventsHelperProvider = errorEventsHelperProvider;
  }

  public static MembersInjector<CentrifugoSubscriptionEventListener> create(
      Provider<ErrorEventsHelper> errorEventsHelperProvider) {
    return new CentrifugoSubscriptionEventListener_MembersInjector(errorEventsHelperProvider);
  }

  /**
   * Calls the provider once per invocation and assigns the result through the static helper below.
   */
  @Override
  public void injectMembers(CentrifugoSubscriptionEventListener instance) {
    injectErrorEventsHelper(instance, errorEventsHelperProvider.get());
  }

  /**
   * Writes the field directly, so the field has to stay visible from this package. The static form
   * lets a caller inject a helper it already holds.
   */
  public static void injectErrorEventsHelper(CentrifugoSubscriptionEventListener instance,
      ErrorEventsHelper errorEventsHelper) {
    instance.errorEventsHelper = errorEventsHelper;
  }
}
