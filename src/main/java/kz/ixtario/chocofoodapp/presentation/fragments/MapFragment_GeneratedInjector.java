/*
 * Component hook that injects the fields of a given MapFragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
