// Stand-in for Firebase Performance Monitoring's URL connection wrapper (firebase-perf is not served): the real one
// times each request for the vendor's console, which can't be had here; this one hands the connection back unchanged.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
