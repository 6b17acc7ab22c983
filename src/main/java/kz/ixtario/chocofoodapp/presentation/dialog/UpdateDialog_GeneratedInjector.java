/*
 * Declares the method a component calls to fill in an UpdateDialog's injected fields.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

public interface UpdateDialog_GeneratedInjector {
  void injectUpdateDialog(UpdateDialog updateDialog);
}
