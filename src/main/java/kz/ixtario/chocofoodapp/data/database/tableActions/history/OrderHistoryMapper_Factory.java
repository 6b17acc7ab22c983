/*
 * Supplies OrderHistoryMapper objects for Dagger with no dependencies. create returns one shared
 * factory from InstanceHolder, and each get constructs a new mapper.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.history;

import dagger.internal.Factory;

public final class OrderHistoryMapper_Factory implements Factory<OrderHistoryMapper> {
  @Override
  public OrderHistoryMapper get() {
    return newInstance();
  }

  public static OrderHistoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderHistoryMapper newInstance() {
    return new OrderHistoryMapper();
  }

  /**
   * The JVM initializes this holder once, on first access from create, so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final OrderHistoryMapper_Factory INSTANCE = new OrderHistoryMapper_Factory();
  }
}
