/*
 * Runs one camera frame through the document finder. It asks the processor handler to choose the
 * next processor, converts the frame to a bitmap, detects corners and maps them to surface
 * coordinates. It then hands everything to the chosen processor, together with a
 * ProcessImageLambda that decides the outcome. When no processor is selected, it only sets
 * client.result and may publish. The bitmap is shared with that callback through a Ref holder and
 * recycled in the finally block whatever the outcome.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.processor.CornerPointParameters

import kotlin.jvm.internal.Ref

class ProcessFrameLambda(
    private val client: DocFinderClient,
    private val frame: Frame,
    private val settings: CameraSettings,
    private val rect: Rect
) {
    suspend operator fun invoke() {
        // A Ref holder lets ProcessImageLambda read the same bitmap, and lets the finally block
        // recycle whatever bitmap was assigned, if any.
        val bitmapRef = Ref.ObjectRef<Bitmap?>()
        try {
            // Passes client.skipImage as a callback taking an image name. A false return means no
            // processor runs for this frame.
            if (client.imageProcessorHandler.selectNextProcessor(settings, SkipImageReference(client))) {
                val startTime = client.processingTimesRecorder.start()
                bitmapRef.element = client.convertFrameToBitmap(frame, settings, rect)
                val list = client.recognizeCorners(bitmapRef.element)
                Log.v(
                    "DocFinderClient",
                    "Bitmap transformation and inference took: " + (SystemClock.uptimeMillis() - startTime) + " ms"
                )
                // The offsets centre the crop rect in the surface. For example, a 1080x1920
                // surface with a 1000x600 rect gives offsets 40 and 660; integer division drops
                // any odd pixel.
                val points = client.getAbsoluteCornerPointsFromRelativeRecognitions(
                    list,
                    rect.width(),
                    rect.height(),
                    Math.abs(settings.surface.width - rect.width()) / 2,
                    Math.abs(settings.surface.height - rect.height()) / 2
                )
                // The flag is ORed, so a tablet is always treated as portrait. It is set before
                // doProcess reads the metadata.
                frame.metadata.isPortrait =
                    frame.metadata.isPortrait || DeviceRotationManager.isTabletDevice(client.context)
                client.imageProcessorHandler.doProcess(
                    bitmapRef.element,
                    rect,
                    frame.metadata,
                    CornerPointParameters(points),
                    ProcessImageLambda(
                        client,
                        points,
                        bitmapRef,
                        rect,
                        frame,
                        settings,
                        list
                    )
                )
            } else {
                // With nothing left to select, a completed handler publishes the final result with
                // null; otherwise the frame just yields false.
                if (client.imageProcessorHandler.processingDone) {
                    client.result = true
                    client.publishResult(null)
                } else {
                    client.result = false
                }
                // No processing time is recorded when no processor was selected
                return
            }
        } catch (e: Exception) {
            // Any exception is logged and ends the frame with result false. The bitmap is still
            // recycled and the record below is still added.
            Log.e("DocFinderClient", e)
            client.result = false
        } finally {
            if (bitmapRef.element != null) {
                bitmapRef.element!!.recycle()
            }
        }
        // This is reached after the processor branch or a caught exception, but not after the
        // early return above.
        client.processingTimesRecorder.addRecord()
    }
}
