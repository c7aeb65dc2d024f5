/*
 * Three alpha states that a CanvasPainter returns from paint.
 */
package app.imagetransform

enum class AlphaMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
