/*
 * Dagger module that builds the OkHttpClient and Retrofit for its component. getHttpClient adjusts
 * a fresh builder for old Android versions through getSpecsBelowLollipopMR1 and adds the server
 * interceptor. providesRetrofit calls getHttpClient and getGson directly, so each Retrofit it
 * makes gets its own new client.
 */
package kz.ixtario.chocofoodapp.di.modules

import android.os.Build

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import java.security.KeyStore

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kz.ixtario.chocofoodapp.core.network.ApiServerInterceptor
import kz.ixtario.chocofoodapp.data.api.ApiConstants
import kz.ixtario.chocofoodapp.data.api.NullOnEmptyConverterFactory
import kz.ixtario.chocofoodapp.data.api.TLSSocketFactory

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module of the MVP screens' NetworkComponent (not part of the Hilt graph): the HTTP client and
 * Retrofit that ApiConnection hands to ApiImplementation.
 */
@Module
@DisableInstallInCheck
class NetworkModule {

    @Provides
    fun getGson(): Gson? = GsonBuilder().setLenient().create()

    @Provides
    fun getHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // On Android 5.1 and later the call returns null, and the builder keeps OkHttp's default
        // connection specs.
        getSpecsBelowLollipopMR1(builder)?.let { builder.connectionSpecs(it) }
        return builder.addInterceptor(ApiServerInterceptor()).build()
    }

    /**
     * Below Android 5.1 TLS 1.2 is supported but not enabled by default: the builder gets a socket
     * factory that enables it, and the specs to use. Null on later versions, which need neither.
     */
    @Provides
    fun getSpecsBelowLollipopMR1(okb: OkHttpClient.Builder): List<ConnectionSpec>? {
        // LOLLIPOP_MR1 is API 22. From that version on, the builder is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) return null
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Initialising with a null KeyStore makes the factory use the platform's default
        // certificate store. The first trust manager it returns is then taken as the X509 one.
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        // The TLSv1.2 context supplies the socket factory that TLSSocketFactory wraps. The same
        // trust manager is handed to OkHttp alongside it.
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf(trustManager), null)
        okb.sslSocketFactory(TLSSocketFactory(sslContext.socketFactory), trustManager)
        // The specs are listed in preference order: modern TLS limited to version 1.2, then the
        // compatible set, then cleartext.
        return listOf(
            ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build(),
            ConnectionSpec.COMPATIBLE_TLS,
            ConnectionSpec.CLEARTEXT
        )
    }

    /**
     * Converters are tried in the order added, so the null-on-empty factory is asked before Gson,
     * which accepts every type.
     */
    @Provides
    fun providesRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(ApiConstants.BASE_URL)
        .client(getHttpClient())
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
