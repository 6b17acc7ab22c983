/*
 * Gson helpers: two fromJsonOrNull overloads return null instead of throwing on malformed JSON,
 * and genericType captures a reified type for generic parsing.
 */
@file:JvmName("LocaleInterceptorKt")

package kz.ixtario.chocofoodapp.core.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * A null string returns null without calling Gson. Only JsonSyntaxException is caught, so other
 * Gson errors still propagate.
 */
fun <T> Gson.fromJsonOrNull(json: String?, reader: Class<T>): T? {
    if (json == null) {
        return null
    }
    return try {
        this.fromJson(json, reader)
    } catch (exception: JsonSyntaxException) {
        null
    }
}

fun <T> Gson.fromJsonOrNull(jsonElement: JsonElement, type: Type): T? {
    return try {
        this.fromJson<T>(jsonElement, type)
    } catch (exception: JsonSyntaxException) {
        null
    }
}

/**
 * The anonymous TypeToken subclass keeps T's full generic type, such as List<String>, which a
 * Class object cannot express.
 */
inline fun <reified T> genericType(): Type = object: TypeToken<T>() { }.type
