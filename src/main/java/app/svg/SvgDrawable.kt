/*
 * Wraps a parsed SVG as a shareable image whose draw call renders the document onto the given
 * canvas, with optional render options.
 */
package app.svg

import android.graphics.Canvas
import coil3.Image
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

internal class SvgDrawable(
    private val svg: SVG,
    private val renderOptions: RenderOptions?,
    override val width: Int,
    override val height: Int,
) : Image {

    /**
     * A fixed 2048, whatever the width and height.
     */
    override val size: Long get() = 2048L
    override val shareable: Boolean get() = true

    override fun draw(canvas: Canvas) {
        svg.renderToCanvas(canvas, renderOptions)
    }
}
