/*
 * Starts the StubServer on a free port at first access and publishes its base URL in the
 * chocofoodapp.api system property.
 */
package kz.ixtario.chocofoodapp

import stub.server.StubServer

/**
 * The stand-in server, started once for the whole test run: BuildConfig.API_SERVER is read once per class loader,
 * so every test talks to this one server.
 */
object StandInServer {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("chocofoodapp.api", it.baseUrl()) }
    }
}
