/*
 * Assembles OrderHistoryRepository objects for Dagger from an OrderHistoryDataSource provider and
 * an OrderHistoryMapper provider. create only stores the two providers. Each get resolves both and
 * forwards them through newInstance to the repository constructor, so every get yields a new
 * repository.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.history;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRepository_Factory implements Factory<OrderHistoryRepository> {
  private final Provider<OrderHistoryDataSource> orderHistoryDataSourceProvider;

  private final Provider<OrderHistoryMapper> orderHistoryMapperProvider;

  public OrderHistoryRepository_Factory(
      Provider<OrderHistoryDataSource> orderHistoryDataSourceProvider,
      Provider<OrderHistoryMapper> orderHistoryMapperProvider) {
    this.orderHistoryDataSourceProvider = orderHistoryDataSourceProvider;
    this.orderHistoryMapperProvider = orderHistoryMapperProvider;
  }

  @Override
  public OrderHistoryRepository get() {
    // Arguments are evaluated left to right, so the data source is obtained before the mapper.
    return newInstance(orderHistoryDataSourceProvider.get(), orderHistoryMapperProvider.get());
  }

  public static OrderHistoryRepository_Factory create(
      Provider<OrderHistoryDataSource> orderHistoryDataSourceProvider,
      Provider<OrderHistoryMapper> orderHistoryMapperProvider) {
    return new OrderHistoryRepository_Factory(
        orderHistoryDataSourceProvider, orderHistoryMapperProvider);
  }

  /**
   * The parameter order mirrors the constructor: data source, then mapper.
   */
  public static OrderHistoryRepository newInstance(
      OrderHistoryDataSource orderHistoryDataSource, OrderHistoryMapper orderHistoryMapper) {
    return new OrderHistoryRepository(orderHistoryDataSource, orderHistoryMapper);
  }
}
