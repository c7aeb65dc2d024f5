/*
 * Loads an image with Coil into an ImageView or a bitmap listener. load builds an ImageRequest
 * from the source and adds the crop transformations and the error and placeholder drawables. It
 * then hands over to applyTargetView, which sets the target, builds the request and enqueues it.
 * Each call builds a new Coil loader with its own component registry, so no loader is reused
 * between calls.
 */
package app.image

import android.content.Context
import android.os.Build
import app.image2.CircleCropTransformation
import app.svg.SvgDecoder
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.StaticImageDecoder
import coil3.Uri
import network.okHttpNetworkFetcherFactory as networkFetcherFactory
import okhttp3.Call
import okhttp3.OkHttpClient

object ImageLoader {

    /**
     * With the defaults there is no error or placeholder image and no crop, so only the scaling
     * transformation is applied.
     */
    fun load(
        context: Context,
        imageResource: ImageResource,
        targetView: ImageTarget,
        errorDrawable: DrawableSource = DrawableSource.None,
        placeholderDrawable: DrawableSource = DrawableSource.None,
        transformation: CropShape = CropShape.NONE
    ) {
        // These three steps set separate builder options, so their order among themselves is free.
        // The target step must come last because it also builds and starts the request.
        createRequestBuilder(context, imageResource).apply {
            applyTransformation(this, transformation)
            applyErrorDrawable(this, errorDrawable)
            applyPlaceholderDrawable(this, placeholderDrawable)
        }.also { builder ->
            applyTargetView(context, builder, targetView)
        }
    }

    private fun createRequestBuilder(
        context: Context,
        imageResource: ImageResource
    ): ImageRequest.Builder = ImageRequest.Builder(context).apply {
        // A null or blank URL becomes null data rather than a request for an empty or blank
        // string.
        when (imageResource) {
            is ImageResource.Url -> data(if (imageResource.url.isNullOrBlank()) null else imageResource.url)
            is ImageResource.Uri -> data(imageResource.uri)
        }
    }

    private fun applyTransformation(
        builder: ImageRequest.Builder,
        transformation: CropShape
    ) {
        // Every shape starts with ScaleBitmapTransformation, and circle and square add their crop
        // after it. Coil applies transformations in list order, so cropping runs on the scaled
        // bitmap.
        when (transformation) {
            CropShape.CIRCULAR -> builder.transformations(
                ScaleBitmapTransformation(),
                CircleCropTransformation()
            )
            CropShape.SQUARE -> builder.transformations(
                ScaleBitmapTransformation(),
                CenterCropTransformation()
            )
            CropShape.NONE -> builder.transformations(
                ScaleBitmapTransformation()
            )
        }
    }

    private fun applyErrorDrawable(
        builder: ImageRequest.Builder,
        drawableSource: DrawableSource
    ) {
        // None leaves the builder untouched, so no error image is set. The placeholder below
        // follows the same rule.
        when (drawableSource) {
            is DrawableSource.None -> Unit
            is DrawableSource.FromResource -> builder.error(drawableSource.resId)
            is DrawableSource.FromDrawable -> builder.error(drawableSource.drawable)
        }
    }

    private fun applyPlaceholderDrawable(
        builder: ImageRequest.Builder,
        drawableSource: DrawableSource
    ) {
        when (drawableSource) {
            is DrawableSource.None -> Unit
            is DrawableSource.FromResource -> builder.placeholder(drawableSource.resId)
            is DrawableSource.FromDrawable -> builder.placeholder(drawableSource.drawable)
        }
    }

    private fun applyTargetView(
        context: Context,
        builder: ImageRequest.Builder,
        targetView: ImageTarget
    ) {
        when (targetView) {
            is ImageTarget.ImageViewTarget -> builder.target(targetView.imageView)
            is ImageTarget.BitmapTarget -> builder.target(targetView.listener)
        }

        // The request is built only after the target is set, so it carries every option chosen in
        // load.
        val request = builder.build()
        val imageLoader = coil3.ImageLoader.Builder(context)
        // Registers the network fetcher for Uri data, the SVG decoder and one bitmap decoder
        // chosen by API level.
        val components = coil3.ComponentRegistry.Builder().apply {
            // Network fetching is registered for Uri, with the OkHttp call factory supplied
            // by a lambda.
            add(networkFetcherFactory(
                callFactory = {
                    createCallFactory()
                }
            ), Uri::class)

            // Coil tries decoders in the order they were added, so SVG decoding is tried before
            // the bitmap decoder.
            add(SvgDecoder.Factory(scaleToDensity = true))

            // API 28 (P) and later use StaticImageDecoder; older versions fall back to BitmapFactoryDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(StaticImageDecoder.Factory())
            } else {
                add(BitmapFactoryDecoder.Factory())
            }
        }.build()

        // Enqueue starts the load asynchronously. The loader built here is not stored anywhere.
        imageLoader.components(components).build().enqueue(request)
    }

    /**
     * Each call returns a new OkHttpClient with default settings.
     */
    private fun createCallFactory(): Call.Factory = OkHttpClient()
}
