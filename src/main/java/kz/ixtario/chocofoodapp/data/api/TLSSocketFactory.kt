/*
 * Wraps another SSLSocketFactory so that sockets it creates are limited to TLS 1.2. Each
 * createSocket overload hands its arguments unchanged to the delegate and passes the result
 * through patch. The cipher-suite queries just report the delegate's lists.
 */
package kz.ixtario.chocofoodapp.data.api

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TLSSocketFactory(
    internal val delegate: SSLSocketFactory
) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over the already connected socket s. With autoClose set, closing the returned
     * socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket? =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket? =
        patch(delegate.createSocket(host, port))

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket? =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket? =
        patch(delegate.createSocket(host, port))

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket? =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Setting enabledProtocols replaces the whole list, so any other version the delegate enabled
     * is switched off. A socket that is not an SSLSocket comes back untouched.
     */
    private fun patch(s: Socket): Socket {
        if (s is SSLSocket) {
            s.enabledProtocols = TLS_V12_ONLY   // только TLS 1.2
        }
        return s
    }

    companion object {
        private val TLS_V12_ONLY = arrayOf("TLSv1.2")
    }
}
