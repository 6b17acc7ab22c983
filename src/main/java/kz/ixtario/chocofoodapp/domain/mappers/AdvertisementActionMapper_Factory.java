/*
 * Supplies new AdvertisementActionMapper objects, which need no dependencies; create() always
 * returns one shared factory.
 */
package kz.ixtario.chocofoodapp.domain.mappers;

import dagger.internal.Factory;

public final class AdvertisementActionMapper_Factory implements Factory<AdvertisementActionMapper> {
  @Override
  public AdvertisementActionMapper get() {
    return newInstance();
  }

  public static AdvertisementActionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementActionMapper newInstance() {
    return new AdvertisementActionMapper();
  }

  /**
   * The holder delays building INSTANCE until create() first reads it, and JVM class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final AdvertisementActionMapper_Factory INSTANCE = new AdvertisementActionMapper_Factory();
  }
}
