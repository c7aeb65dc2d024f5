package app.svg

import kotlin.math.roundToInt
import app.svg2.createDocument
import app.svg2.density
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.request.maxBitmapSize
import coil3.size.isOriginal
import coil3.toBitmap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible

/**
 * A [Decoder] that uses AndroidSVG to decode SVG images.
 *
 * @param useViewBoundsAsIntrinsicSize If true, the view box bounds are used as the intrinsic size when present.
 * @param renderToBitmap Renders the SVG into a bitmap image instead of returning the SVG image.
 * @param scaleToDensity Scale the bounds of the SVG by the display density when the requested size is original.
 */
class SvgDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val useViewBoundsAsIntrinsicSize: Boolean,
    private val renderToBitmap: Boolean,
    private val scaleToDensity: Boolean,
) : Decoder {

    /**
     * runInterruptible lets cancellation interrupt the blocking parse and render.
     */
    override suspend fun decode(): DecodeResult {
        return runInterruptible(EmptyCoroutineContext) {
            renderImage(this@SvgDecoder)
        }
    }

    private fun renderImage(decoder: SvgDecoder): DecodeResult {
        // use closes the source after parsing, even when createDocument throws.
        val svgDocument = decoder.source.source().use {
            it.createDocument()
        }
        val bounds = svgDocument.getViewBox()
        val width: Float
        val height: Float
        // Entries 2 and 3 are treated as far corners, not sizes: a view box of [10, 10, 110, 60]
        // gives 100 x 50.
        if (decoder.useViewBoundsAsIntrinsicSize && bounds != null) {
            // use the view box bounds as intrinsic size
            width = bounds[2] - bounds[0]
            height = bounds[3] - bounds[1]
        } else {
            width = svgDocument.width
            height = svgDocument.height
        }
        val scaledWidth: Float
        val scaledHeight: Float
        val density: Float
        // Only original-size requests are scaled; width 24 at density 3 gives 72. Non-positive
        // values stay as they are, so they still count as unknown below.
        if (decoder.scaleToDensity && decoder.options.size.isOriginal) {
            // scale the size by density
            density = decoder.options.context.density
            scaledWidth = if (width > 0) width * density else width
            scaledHeight = if (height > 0) height * density else height
        } else {
            scaledWidth = width
            scaledHeight = height
        }
        // a dimension that is not positive is unknown and falls back to 512 px
        val srcWidth = if (scaledWidth > 0) scaledWidth.roundToInt() else 512
        val srcHeight = if (scaledHeight > 0) scaledHeight.roundToInt() else 512
        val size = DecodeUtils.computeDstSize(
            srcWidth = srcWidth,
            srcHeight = srcHeight,
            targetSize = decoder.options.size,
            scale = decoder.options.scale,
            maxSize = decoder.options.maxBitmapSize,
        )

        var dstWidth = size.first
        var dstHeight = size.second
        // When both sizes are known, the multiplier is recomputed from the float size so the
        // aspect ratio comes from the document, not from rounded pixels or the 512 fallback.
        if (scaledWidth > 0 && scaledHeight > 0) {
            val multiplier = DecodeUtils.computeSizeMultiplier(
                srcWidth = scaledWidth,
                srcHeight = scaledHeight,
                dstWidth = dstWidth.toFloat(),
                dstHeight = dstHeight.toFloat(),
                scale = decoder.options.scale,
            )
            dstWidth = (multiplier * scaledWidth).toInt()
            dstHeight = (multiplier * scaledHeight).toInt()
            // Without a view box, one matching the document size is set so the content is sized to
            // the renderer's dimensions.
            if (bounds == null) {
                // add viewport if bounds are not present
                svgDocument.setViewBoxRect(floatArrayOf(0f, 0f, width, height))
            }
        }

        svgDocument.setCssStyle("100%")
        svgDocument.setRootStyle("100%")
        svgDocument.configure(decoder.options)
        val drawable = svgDocument.createRenderer(dstWidth, dstHeight)
        // isSampled follows renderToBitmap: a bitmap is fixed at the decoded size, while the
        // vector image is not.
        return DecodeResult(
            image = if (decoder.renderToBitmap) drawable.toBitmap().asImage() else drawable,
            isSampled = decoder.renderToBitmap,
        )
    }

    class Factory(
        private val useViewBoundsAsIntrinsicSize: Boolean = true,
        private val renderToBitmap: Boolean = true,
        private val scaleToDensity: Boolean = false,
    ) : Decoder.Factory {

        /**
         * The declared mime type is checked first; the source is only sniffed when it differs.
         */
        private fun isSvg(result: SourceFetchResult) =
            result.mimeType == "image/svg+xml" ||
                DecodeUtils.isSvgSource(result.source.source())

        override fun create(
            result: SourceFetchResult,
            options: Options,
            imageLoader: ImageLoader,
        ): Decoder? {
            // Returning null leaves non-SVG sources to other decoders.
            if (!isSvg(result)) return null

            return SvgDecoder(
                source = result.source,
                options = options,
                useViewBoundsAsIntrinsicSize = useViewBoundsAsIntrinsicSize,
                renderToBitmap = renderToBitmap,
                scaleToDensity = scaleToDensity,
            )
        }
    }
}
