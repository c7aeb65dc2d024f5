package app.svg2

import coil3.request.Options
import coil3.Image

/**
 * Wraps a parsed SVG so callers can read its size and view box, apply styles, and get an image
 * result at a target size.
 */
internal interface SvgDocument {
  /** Width of the SVG. */
  val width: Float

  /** Height of the SVG. */
  val height: Float

  /** Get the bounding box of the SVG as x1, y1, x2, y2, or null if none. */
  fun getViewBox(): FloatArray?

  /** Set the bounding box of the SVG as x1, y1, x2, y2. */
  fun setViewBoxRect(box: FloatArray)

  /** Set the style to apply on the root SVG object. */
  fun setRootStyle(style: String)

  /** Set the style to apply for CSS styles. */
  fun setCssStyle(style: String)

  /** Configure the document given the request options. */
  fun configure(request: Options)

  /** Create a renderer for the given target size. */
  fun createRenderer(targetWidth: Int, targetHeight: Int): Image
}
