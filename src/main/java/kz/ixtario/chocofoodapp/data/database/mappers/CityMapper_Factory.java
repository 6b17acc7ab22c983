/*
 * Supplies CityMapper objects for Dagger. CityMapper needs no dependencies, so one stateless
 * factory, created lazily through InstanceHolder, hands out a new mapper on each get.
 */
package kz.ixtario.chocofoodapp.data.database.mappers;

import dagger.internal.Factory;

public final class CityMapper_Factory implements Factory<CityMapper> {
  @Override
  public CityMapper get() {
    return newInstance();
  }

  public static CityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityMapper newInstance() {
    return new CityMapper();
  }

  private static final class InstanceHolder {
    private static final CityMapper_Factory INSTANCE = new CityMapper_Factory();
  }
}
