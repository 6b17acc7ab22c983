/*
 * Assembles AdditionalsRepository objects for Dagger from two providers, one for an
 * AdditionalsDataSource and one for an AdditionalsMapper. create only stores the providers, so
 * nothing is built until get runs. get resolves both providers on each call and passes the results
 * to the constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.additionals;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalsRepository_Factory implements Factory<AdditionalsRepository> {
  private final Provider<AdditionalsDataSource> additionalsDataSourceProvider;

  private final Provider<AdditionalsMapper> additionalsMapperProvider;

  public AdditionalsRepository_Factory(
      Provider<AdditionalsDataSource> additionalsDataSourceProvider,
      Provider<AdditionalsMapper> additionalsMapperProvider) {
    this.additionalsDataSourceProvider = additionalsDataSourceProvider;
    this.additionalsMapperProvider = additionalsMapperProvider;
  }

  @Override
  public AdditionalsRepository get() {
    // Java evaluates arguments left to right, so the data source provider is resolved before the
    // mapper provider.
    return newInstance(additionalsDataSourceProvider.get(), additionalsMapperProvider.get());
  }

  public static AdditionalsRepository_Factory create(
      Provider<AdditionalsDataSource> additionalsDataSourceProvider,
      Provider<AdditionalsMapper> additionalsMapperProvider) {
    return new AdditionalsRepository_Factory(
        additionalsDataSourceProvider, additionalsMapperProvider);
  }

  /**
   * The argument order here must match the repository constructor: data source first, mapper
   * second.
   */
  public static AdditionalsRepository newInstance(
      AdditionalsDataSource additionalsDataSource, AdditionalsMapper additionalsMapper) {
    return new AdditionalsRepository(additionalsDataSource, additionalsMapper);
  }
}
