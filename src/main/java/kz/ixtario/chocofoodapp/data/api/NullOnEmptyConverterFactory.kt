/*
 * Wraps whichever converter comes next in a Retrofit chain for the declared type.
 */
package kz.ixtario.chocofoodapp.data.api

import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Turns an empty response body into null instead of handing it to the next converter, which
 * would fail on it; any other body goes to the next converter unchanged.
 */
class NullOnEmptyConverterFactory @Inject constructor() : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Finds the next factory that accepts this type, skipping this one. If none is left,
        // Retrofit throws.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // contentLength is -1 when the length is unknown, so only a declared length of 0 yields
        // null.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
