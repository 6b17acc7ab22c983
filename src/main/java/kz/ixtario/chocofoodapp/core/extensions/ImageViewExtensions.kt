/*
 * Loads data into an ImageView with Coil, including animated GIFs, by building an ImageLoader with
 * a GIF-capable decoder and enqueuing a request that targets this view; builder can adjust the
 * request before it is built.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.content.Context
import android.os.Build
import android.widget.ImageView
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

fun ImageView.loadWithGif(
    data: Any?,
    context: Context,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // ImageDecoderDecoder needs API 28 (Android P); older versions fall back to
            // GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()

    val request = ImageRequest.Builder(this.context)
        .data(data)
        .target(this)
        .apply(builder)
        .build()

    imageLoader.enqueue(request)
}
