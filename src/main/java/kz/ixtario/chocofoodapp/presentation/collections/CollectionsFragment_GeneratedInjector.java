/*
 * Declares the method a component calls to fill in a CollectionsFragment's injected fields.
 */
package kz.ixtario.chocofoodapp.presentation.collections;

public interface CollectionsFragment_GeneratedInjector {
  void injectCollectionsFragment(CollectionsFragment collectionsFragment);
}
