/*
 * Web view that calls an IWebViewRendered listener after invalidation once the loaded content has
 * height; the listener is set with setOnRenderListener.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import kz.ixtario.chocofoodapp.presentation.interfaces.IWebViewRendered

class CustomWebView : WebView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var listener: IWebViewRendered? = null

    /**
     * The callback fires on every invalidate while contentHeight is positive, so the listener can
     * be called many times for one page.
     */
    override fun invalidate() {
        super.invalidate()
        if (contentHeight > 0){
            listener?.onWebViewRendered()
        }
    }

    public fun setOnRenderListener(listener: IWebViewRendered?){
        this.listener = listener
    }
}
