/*
 * Builds CartRepository objects for Dagger. On every get it pulls a CartDataSource and a
 * CartMapper from their providers and passes them to the constructor through newInstance. create
 * only wraps the providers, so all construction waits until get.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<CartDataSource> cartDataSourceProvider;

  private final Provider<CartMapper> cartMapperProvider;

  public CartRepository_Factory(
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<CartMapper> cartMapperProvider) {
    this.cartDataSourceProvider = cartDataSourceProvider;
    this.cartMapperProvider = cartMapperProvider;
  }

  @Override
  public CartRepository get() {
    // The data source is resolved first and the mapper second, following the argument order.
    return newInstance(cartDataSourceProvider.get(), cartMapperProvider.get());
  }

  public static CartRepository_Factory create(
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<CartMapper> cartMapperProvider) {
    return new CartRepository_Factory(cartDataSourceProvider, cartMapperProvider);
  }

  public static CartRepository newInstance(CartDataSource cartDataSource, CartMapper cartMapper) {
    return new CartRepository(cartDataSource, cartMapper);
  }
}
