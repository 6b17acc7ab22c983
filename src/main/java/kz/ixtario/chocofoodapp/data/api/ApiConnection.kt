/*
 * Provides two Retrofit clients from one network component, which is built anew for each instance.
 */
package kz.ixtario.chocofoodapp.data.api

import kz.ixtario.chocofoodapp.di.components.DaggerNetworkComponent

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The Retrofit clients ApiImplementation makes its proxies from: NetworkComponent's, and one on
 * the same HTTP client that reads plain-text bodies as String before trying JSON.
 */
class ApiConnection {

    private val networkComponent = DaggerNetworkComponent.create()

    val retrofit: Retrofit = networkComponent.retrofit()

    /**
     * Retrofit asks converter factories in the order they were added. The null-on-empty factory
     * claims every type and forwards to the next, Scalars takes String and primitive types, and
     * Gson gets the rest. Moving Gson earlier would make it handle String too.
     */
    val scalarRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ApiConstants.BASE_URL)
        .client(networkComponent.okHttpClient())
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
