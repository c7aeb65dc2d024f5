/*
 * Wraps the raster image source string for an image, which has a default.
 */
package app.points

data class PromotionImage(
    val rasterSource: String = "",
)
