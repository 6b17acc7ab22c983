/*
 * Supplies CartMapper objects for Dagger. With no dependencies, a single factory from
 * InstanceHolder serves all callers and builds a new mapper on each get.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart;

import dagger.internal.Factory;

public final class CartMapper_Factory implements Factory<CartMapper> {
  @Override
  public CartMapper get() {
    return newInstance();
  }

  public static CartMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartMapper newInstance() {
    return new CartMapper();
  }

  private static final class InstanceHolder {
    private static final CartMapper_Factory INSTANCE = new CartMapper_Factory();
  }
}
