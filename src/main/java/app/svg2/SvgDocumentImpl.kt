/*
 * Adapts a parsed AndroidSVG document to SvgDocument and forwards size and view box calls to it.
 * configure keeps render options only when the request carries CSS. createRenderer passes the SVG
 * and those options, or null, to an SvgDrawable.
 */
package app.svg2

import app.svg.SvgDrawable
import app.svg.css
import coil3.request.Options
import coil3.Image
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG as ParsedSvg

internal class SvgDocumentImpl(private val svg: ParsedSvg) : SvgDocument {

  override val height
    get() = svg.documentHeight

  private var pathBuilder: RenderOptions? = null

  override val width
    get() = svg.documentWidth

  override fun getViewBox(): FloatArray? = svg.documentViewBox?.let { floatArrayOf(it.left, it.top, it.right, it.bottom) }

  /**
   * Turns corners into origin and size, so [10, 20, 110, 70] becomes x 10, y 20, width 100, height
   * 50.
   */
  override fun setViewBoxRect(box: FloatArray) = svg.setDocumentViewBox(box[0], box[1], box[2] - box[0], box[3] - box[1])

  override fun setRootStyle(style: String) = svg.setDocumentWidth(style)

  override fun setCssStyle(style: String) = svg.setDocumentHeight(style)

  override fun configure(request: Options) {
    val cssSelector = request.css

    if (cssSelector != null) {
      val builder = RenderOptions()
      builder.css(cssSelector)

      pathBuilder = builder
    }
  }

  override fun createRenderer(targetWidth: Int, targetHeight: Int): Image =
    SvgDrawable(svg, pathBuilder, targetWidth, targetHeight)
}
