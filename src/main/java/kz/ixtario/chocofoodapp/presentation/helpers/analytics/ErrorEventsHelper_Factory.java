/*
 * Creates ErrorEventsHelper objects from a SentryAdapter and a CrashlyticsAdapter, each supplied
 * by a stored Provider. get() reads both providers and passes the results to newInstance, the
 * single point where the constructor runs. create() is a static alternative to the public
 * constructor.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler.CrashlyticsAdapter;
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler.SentryAdapter;

public final class ErrorEventsHelper_Factory implements Factory<ErrorEventsHelper> {
  private final Provider<SentryAdapter> sentryAdapterProvider;

  private final Provider<CrashlyticsAdapter> crashlyticsAdapterProvider;

  public ErrorEventsHelper_Factory(Provider<SentryAdapter> sentryAdapterProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    this.sentryAdapterProvider = sentryAdapterProvider;
    this.crashlyticsAdapterProvider = crashlyticsAdapterProvider;
  }

  /**
   * Reads the Sentry provider before the Crashlytics one. It returns a new helper on every call
   * because newInstance always uses new.
   */
  @Override
  public ErrorEventsHelper get() {
    return newInstance(sentryAdapterProvider.get(), crashlyticsAdapterProvider.get());
  }

  public static ErrorEventsHelper_Factory create(Provider<SentryAdapter> sentryAdapterProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    return new ErrorEventsHelper_Factory(sentryAdapterProvider, crashlyticsAdapterProvider);
  }

  public static ErrorEventsHelper newInstance(SentryAdapter sentryAdapter,
      CrashlyticsAdapter crashlyticsAdapter) {
    return new ErrorEventsHelper(sentryAdapter, crashlyticsAdapter);
  }
}
