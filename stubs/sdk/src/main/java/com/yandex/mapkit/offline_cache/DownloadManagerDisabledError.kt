// Stand-in for MapKit's "download manager disabled" error (MapKit's native library is not served): the type its binding implements.
package com.yandex.mapkit.offline_cache

import com.yandex.runtime.Error

interface DownloadManagerDisabledError : Error
