/*
 * Shows the usage rules page in a CustomWebView. onCreateView loads a fixed URL with the cache
 * cleared and JavaScript enabled, and the loading indicator stays until the web view reports
 * through onWebViewRendered that it has rendered. onPageFinished sets the loaded flag.
 * onFragmentResume retries an unfinished load when the network is up, and onStop halts an
 * unfinished one. A reported load error shows a toast and pops the fragment off the back stack.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.presentation.interfaces.IWebViewRendered;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.presentation.views.CustomWebView;

/**
 * Фрагмент с сотоянием по правилам использования
 */

public class LicenceFragment extends AdvancedFragment implements IWebViewRendered {

    private CustomWebView webView;
    /**
     * Set true by the first onPageFinished and never reset. It gates the retry in onFragmentResume
     * and the stop in onStop.
     */
    private boolean loaded = false;
    private String url = "";

    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so loaded and url keep their
        // values.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The loading indicator goes up before the web view is even found. Only onWebViewRendered
        // takes it down.
        showContent(false);
        webView = rootView.findViewById(R.id.webView);
        url = "https://food-service.example/rules/";
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                loaded = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error leaves the screen: a short toast, then the back stack is
                // popped.
                Toast.makeText(getMainActivity(), "Network Error: Webpage loading failed. Try Again.", Toast.LENGTH_SHORT).show();
                getMainActivity().popBackStack();
            }
        });

        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setOnRenderListener(this);

        // Clearing the cache, with disk files included, together with app cache disabled above,
        // makes each load fetch the page afresh.
        webView.clearCache(true);
        webView.loadUrl(url);
        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return LicenceFragment.class.getName() ;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_licence;
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_licence_title));
        Drawable d = ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color_main_red);
        toolbar.setNavigationIcon(d);

        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // A retry needs all three: no finished load yet, a non-empty url, and a working network.
        // When it runs, the indicator shows again until the page renders.
        if (!loaded && url.length() > 0 && checkNetworkStatus()) {
            webView.loadUrl(url);
            showContent(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            // Only an unfinished load is stopped, leaving loaded false so the next
            // onFragmentResume retries it.
            if (!loaded) {
                webView.stopLoading();
                showContent(false);
            }
        }
    }

    @Override
    public void onWebViewRendered() {
        showContent(true);
    }

    //sets fragment content visibility and loading icon
    @Override
    public void showContent(boolean isContent) {
        // Both branches keep contentView visible. Only the loading indicator differs between them.
        if (isContent) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
