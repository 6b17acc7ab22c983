// Stand-in for MapKit's runtime view provider (the map SDK is not served): wraps the Android view
// used as a placemark's icon.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View)
