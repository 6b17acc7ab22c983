/*
 * Sets a LinkDispatcherActivity's deeplinkMapper field from a single provider, asking it once per
 * injectMembers call. No BaseActivity_MembersInjector fields are touched, so this is the only
 * member filled.
 */
package kz.ixtario.chocofoodapp.presentation.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.DeeplinkMapper;

public final class LinkDispatcherActivity_MembersInjector implements MembersInjector<LinkDispatcherActivity> {
  private final Provider<DeeplinkMapper> deeplinkMapperProvider;

  public LinkDispatcherActivity_MembersInjector(
      Provider<DeeplinkMapper> deeplinkMapperProvider) {
    this.deeplinkMapperProvider = deeplinkMapperProvider;
  }

  public static MembersInjector<LinkDispatcherActivity> create(
      Provider<DeeplinkMapper> deeplinkMapperProvider) {
    return new LinkDispatcherActivity_MembersInjector(deeplinkMapperProvider);
  }

  @Override
  public void injectMembers(LinkDispatcherActivity instance) {
    injectDeeplinkMapper(instance, deeplinkMapperProvider.get());
  }

  /**
   * This assigns the value as given, with no null check. It needs the activity field to be
   * non-private and within this package.
   */
  public static void injectDeeplinkMapper(LinkDispatcherActivity instance,
      DeeplinkMapper deeplinkMapper) {
    instance.deeplinkMapper = deeplinkMapper;
  }
}
