/*
 * Runs one manual capture through the client's image processor handler. If a next processor is
 * selected, the frame becomes a bitmap that is passed to doProcess with callbacks. Otherwise, the
 * client result depends on whether processing is done. Any exception is logged and sets a false
 * result.
 */
package ixrerex.core

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.manual.ManualPictureClient
import kotlin.jvm.internal.Ref

internal class ManualPictureProcessor(
    private val client: ManualPictureClient,
    private val frame: Frame,
    private val settings: CameraSettings,
    private val rect: Rect
) {
    suspend fun process() {
        // Shared with the result handler.
        val bitmap = Ref.ObjectRef<Bitmap?>()
        val recycleBitmap = Ref.BooleanRef()
        // Recycling is on by default. The flag is shared with the result handler, and the finally
        // block recycles only while the flag is still true.
        recycleBitmap.element = true
        try {
            if (client.imageProcessorHandler.selectNextProcessor(
                    settings,
                    ProcessorSelectionCallback(client)
                )
            ) {
                bitmap.element = client.convertFrameToBitmap(frame, settings, rect)
                client.imageProcessorHandler.doProcess(bitmap.element, rect, frame.metadata,
                    ProcessCallback(client.processCallbackRef.get()),
                    ProcessingResultHandler(client, frame, settings, rect, bitmap, recycleBitmap)
                )
            } else if (client.imageProcessorHandler.processingDone) {
                // No processor is left but processing has finished, so the result is marked
                // successful and null is published.
                client.setResult(true)
                client.publishResult(null)
            } else {
                client.setResult(false)
            }
        } catch (e: Exception) {
            Log.e("ManualPictureClient", e)
            client.setResult(false)
        } finally {
            if (recycleBitmap.element) {
                bitmap.element?.recycle()
            }
        }
    }


}
