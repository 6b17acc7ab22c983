/*
 * Declares the method a component calls to fill in a CitiesFragment's injected fields.
 */
package kz.ixtario.chocofoodapp.presentation.cities;

public interface CitiesFragment_GeneratedInjector {
  void injectCitiesFragment(CitiesFragment citiesFragment);
}
