/*
 * Lambda-friendly interface: paint draws on a canvas and returns its AlphaMode.
 */
package app.imagetransform

import android.graphics.Canvas

fun interface CanvasPainter {

    fun paint(canvas: Canvas): AlphaMode
}
