// Stand-in for AppMetrica's URL provider (its network module is not served): turns a request's address into a URL.
package com.yandex.metrica.network.impl

import java.net.URL

class UrlProvider {
    fun getUrl(url: String): URL = URL(url)
}
