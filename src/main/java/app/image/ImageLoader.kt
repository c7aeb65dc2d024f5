package app.image

import android.content.Context
import android.os.Build
import app.image2.CircleCropTransformation
import app.svg.SvgDecoder
import coil3.request.ImageRequest
import coil3.request.d as errorResource
import coil3.request.e
import coil3.request.t
import coil3.request.u
import coil3.request.w
import coil3.request.y
import decode.LegacyDecoder
import decode.PlatformDecoder
import model.MappedData
import network.networkFetcherFactory
import okhttp3.Call
import okhttp3.OkHttpClient

object ImageLoader {

    /**
     * Builds the request and hands it to a newly built loader; every call builds a new component
     * set.
     */
    fun load(
        context: Context,
        imageResource: ImageResource,
        targetView: ImageTarget,
        errorDrawable: DrawableSource = DrawableSource.None,
        placeholderDrawable: DrawableSource = DrawableSource.None,
        transformation: CropShape = CropShape.NONE
    ) {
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
    ): ImageRequest.a_2 = ImageRequest.a_2(context).apply {
        when (imageResource) {
            is ImageResource.Url -> d(if (imageResource.url.isNullOrBlank()) null else imageResource.url)
            is ImageResource.Uri -> d(imageResource.uri)
        }
    }

    private fun applyTransformation(
        builder: ImageRequest.a_2,
        transformation: CropShape
    ) {
        // ScaleBitmapTransformation is listed first in every case; CIRCULAR and SQUARE add their
        // crop after it.
        when (transformation) {
            CropShape.CIRCULAR -> builder.y(
                ScaleBitmapTransformation(),
                CircleCropTransformation()
            )
            CropShape.SQUARE -> builder.y(
                ScaleBitmapTransformation(),
                CenterCropTransformation()
            )
            CropShape.NONE -> builder.y(
                ScaleBitmapTransformation()
            )
        }
    }

    private fun applyErrorDrawable(
        builder: ImageRequest.a_2,
        drawableSource: DrawableSource
    ) {
        // None sets no error image, so the builder keeps its own default.
        when (drawableSource) {
            is DrawableSource.None -> Unit
            is DrawableSource.FromResource -> builder.errorResource(drawableSource.resId)
            is DrawableSource.FromDrawable -> builder.e(drawableSource.drawable)
        }
    }

    private fun applyPlaceholderDrawable(
        builder: ImageRequest.a_2,
        drawableSource: DrawableSource
    ) {
        when (drawableSource) {
            is DrawableSource.None -> Unit
            is DrawableSource.FromResource -> builder.t(drawableSource.resId)
            is DrawableSource.FromDrawable -> builder.u(drawableSource.drawable)
        }
    }

    private fun applyTargetView(
        context: Context,
        builder: ImageRequest.a_2,
        targetView: ImageTarget
    ) {
        // The target is set on the builder before the request is built below.
        when (targetView) {
            is ImageTarget.ImageViewTarget -> builder.w(targetView.imageView)
            is ImageTarget.BitmapTarget -> builder.r(targetView.listener)
        }

        val request = builder.c()
        val imageLoader = coil3.c_2.a_2(context)
        val components = coil3.a_2.a_3().apply {
            // Network fetching is registered for MappedData, with the OkHttp call factory supplied
            // by a lambda.
            g(networkFetcherFactory(
                callFactory = {
                    createCallFactory()
                }
            ), MappedData::class)

            // SVG output is scaled to the display density.
            j(SvgDecoder.Factory(scaleToDensity = true))

            // API 28 (P) and later use PlatformDecoder; older versions fall back to LegacyDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                j(PlatformDecoder.Factory())
            } else {
                j(LegacyDecoder.Factory())
            }
        }.p()

        imageLoader.f(components).c().d(request)
    }

    /**
     * Each new OkHttpClient has its own connection pool and shares nothing with other clients.
     */
    private fun createCallFactory(): Call.Factory = OkHttpClient()
}
