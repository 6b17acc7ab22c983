/*
 * Declares one method that takes an IxtarioFirebaseService to inject into.
 */
package kz.ixtario.chocofoodapp.presentation.service;

public interface IxtarioFirebaseService_GeneratedInjector {
  void injectIxtarioFirebaseService(IxtarioFirebaseService ixtarioFirebaseService);
}
