/*
 * Hilt module for HTTP access. It builds one Gson, one OkHttpClient with a fixed chain of
 * interceptors, and two singleton Api proxies that differ only in their converters. The two
 * qualifiers tell those proxies apart. Both Retrofit instances share the client and the lenient
 * Gson, so a request through either passes the same interceptors in the same order.
 */
package kz.ixtario.chocofoodapp.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Qualifier
import javax.inject.Singleton

import kz.ixtario.chocofoodapp.core.network.ApiServerInterceptor
import kz.ixtario.chocofoodapp.core.network.AuthHeaderInterceptor
import kz.ixtario.chocofoodapp.core.network.AuthInterceptor
import kz.ixtario.chocofoodapp.core.network.LocaleInterceptor
import kz.ixtario.chocofoodapp.core.network.SentryInterceptor
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.api.ApiConstants
import kz.ixtario.chocofoodapp.data.api.NullOnEmptyConverterFactory
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The HTTP stack: one OkHttpClient with the app's interceptors, and two Retrofit proxies of Api,
 * one reading JSON models and one that also reads plain String bodies. Every request goes to
 * BuildConfig.API_SERVER through ApiServerInterceptor.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Marks the Api whose bodies are read by the null-on-empty factory and Gson only.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ApiWithRetrofit

    /**
     * Marks the Api whose scalar converter reads plain text bodies as String before Gson is tried.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ApiWithScalarRetrofit

    /**
     * Chucker interceptor tied to the application context. It records the requests and responses
     * that pass through it.
     */
    @Provides
    fun getChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor =
        ChuckerInterceptor(context)

    /**
     * setLenient lets Gson accept JSON that strict parsing rejects, such as unquoted names. The
     * same instance serves both Retrofit proxies.
     */
    @Provides
    @Singleton
    fun getGson(): Gson = GsonBuilder().setLenient().create()

    /**
     * The mobile agent header names the app and device on every request; the server rewrite runs
     * last so the other interceptors see the URLs the code names.
     */
    @Provides
    @Singleton
    fun getHttpClient(
        chuckerInterceptor: ChuckerInterceptor,
        applicationInformationUseCase: ApplicationInformationUseCase,
        sentryInterceptor: SentryInterceptor,
        localeInterceptor: LocaleInterceptor,
        authInterceptor: AuthInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor
    ): OkHttpClient {
        // Computed once when the client is built, so the header value stays fixed for the life of
        // the process.
        val mobileAgent = applicationInformationUseCase.getApplicationInformation()
        // OkHttp runs application interceptors in the order they are added, and each one sees the
        // request built by the one before it. Chucker comes after locale, auth and Sentry, so it
        // records the request with their headers already applied. The server interceptor runs
        // last.
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header(ApiConstants.MOBILE_AGENT, mobileAgent)
                        .build()
                )
            }
            .addInterceptor(localeInterceptor)
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(sentryInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(ApiServerInterceptor())
            .build()
    }

    /**
     * Retrofit asks converter factories in the order they were added. The null-on-empty factory is
     * asked before Gson. Gson accepts every type, so a factory added after it would never be
     * reached.
     */
    @Provides
    @Singleton
    @ApiWithRetrofit
    fun providesApiWithRetrofit(
        client: OkHttpClient,
        nullOnEmptyConverterFactory: NullOnEmptyConverterFactory,
        gson: Gson
    ): Api = Retrofit.Builder()
        .baseUrl(ApiConstants.BASE_URL)
        .client(client)
        .addConverterFactory(nullOnEmptyConverterFactory)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Api::class.java)

    /**
     * The scalars factory sits before Gson, so String and primitive return types are read as raw
     * text. Placed after Gson it would never be asked.
     */
    @Provides
    @Singleton
    @ApiWithScalarRetrofit
    fun providesApiWithScalarRetrofit(
        client: OkHttpClient,
        nullOnEmptyConverterFactory: NullOnEmptyConverterFactory,
        gson: Gson
    ): Api = Retrofit.Builder()
        .baseUrl(ApiConstants.BASE_URL)
        .client(client)
        .addConverterFactory(nullOnEmptyConverterFactory)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Api::class.java)
}
