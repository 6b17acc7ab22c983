/*
 * No-argument callback signalling that a web view finished rendering.
 */
package kz.ixtario.chocofoodapp.interfaces;

public interface IWebViewRendered {

    void onWebViewRendered();
}
