/*
 * Reads an OkHttp or Retrofit error body as text without consuming it, by peeking its source and
 * decoding with the BOM's charset, else the content type's charset, else UTF-8.
 */
@file:JvmName("ApiCallerKt")

package kz.ixtario.chocofoodapp.core.network

import kotlin.text.Charsets.UTF_8

import okhttp3.internal.readBomAsCharset

import retrofit2.Response

val okhttp3.Response.errorBodyString: String? get() = this.body?.source()?.peek()?.let { it.readString(it.readBomAsCharset(this.body?.contentType()?.charset(UTF_8) ?: UTF_8)) }
val Response<*>.errorBodyString: String? get() = this.errorBody()?.source()?.peek()?.let { it.readString(it.readBomAsCharset(this.errorBody()?.contentType()?.charset(UTF_8) ?: UTF_8)) }
