/*
 * Declares one method that takes an SmsDeletionFragment whose fields are to be filled.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion;

public interface SmsDeletionFragment_GeneratedInjector {
  void injectSmsDeletionFragment(SmsDeletionFragment smsDeletionFragment);
}
