package com.renbero.msdk

import stub.server.StubServer

/**
 * The stand-in server the SDK tests pay against: one per test run, started on first use unless
 * the app's server setting already names one, and left running until the JVM ends (the setting is
 * read once, so every test must talk to the same server).
 */
internal object GatewayStandIn {
    val baseUrl: String by lazy {
        System.getProperty("chocofoodapp.api")
            ?: StubServer.start(0).baseUrl().also { System.setProperty("chocofoodapp.api", it) }
    }
}
