/*
 * Exposes the Retrofit instance and the OkHttpClient built by NetworkModule. This component has no
 * scope annotation.
 */
package kz.ixtario.chocofoodapp.di.components

import dagger.Component

import kz.ixtario.chocofoodapp.di.modules.NetworkModule

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Component(modules = [NetworkModule::class])
interface NetworkComponent {

    fun retrofit(): Retrofit

    fun okHttpClient(): OkHttpClient
}
