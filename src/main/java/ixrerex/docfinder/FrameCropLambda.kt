/*
 * Decodes a camera frame's raw NV21 bytes into a bitmap, then crops, rotates and scales it to the
 * given rectangle using the frame metadata and camera settings.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap

class FrameCropLambda(
    private val frame: Frame,
    private val settings: CameraSettings,
    private val rect: Rect
) {
    operator fun invoke(): Bitmap? {
        // The width and height come from the frame metadata, so they must match the layout of the
        // byte array.
        val bitmap = frame.byteArray.nv21ToBitmap(
            frame.metadata.size.width,
            frame.metadata.size.height
        )
        return bitmap.cropRotateScale(
            frame.metadata,
            settings,
            rect,
            true
        )
    }
}
