/*
 * Supplies AdditionalsMapper objects for Dagger with no dependencies. create returns one shared
 * factory held in InstanceHolder, and every get constructs a fresh mapper.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.additionals;

import dagger.internal.Factory;

public final class AdditionalsMapper_Factory implements Factory<AdditionalsMapper> {
  @Override
  public AdditionalsMapper get() {
    return newInstance();
  }

  public static AdditionalsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdditionalsMapper newInstance() {
    return new AdditionalsMapper();
  }

  /**
   * This holder defers creating the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final AdditionalsMapper_Factory INSTANCE = new AdditionalsMapper_Factory();
  }
}
