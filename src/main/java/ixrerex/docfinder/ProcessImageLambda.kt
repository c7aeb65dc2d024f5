/*
 * Acts as the callback that receives a processor's state for a frame and decides what the client
 * does next. It publishes the state and re-runs the processor against the client's reference
 * corners when asked. A take-picture state is handed on to the client, and a finished state closes
 * out the current processor. client.result becomes true only when the handler reports the
 * processor finished. Every other path sets it to false, except the early return after a
 * high-resolution request.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.processor.base.DocfinderBaseImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.tilted.TiltedProcessorState
import com.ixrerex.core.processor.CornerPointParameters
import com.ixrerex.core.processor.ImageProcessorInterface
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.util.getQA

import kotlin.jvm.internal.Ref

class ProcessImageLambda(
    private val client: DocFinderClient,
    private val points: CornerPoints,
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val rect: Rect,
    private val frame: Frame,
    private val settings: CameraSettings,
    private val list: List<*>
) {
    suspend operator fun invoke(
        processorState: ProcessorState,
        processor: ImageProcessorInterface,
        final: Boolean
    ): Any {
        var state: ProcessorState = processorState
        // Final states are published right away with the frame's detected corners.
        if (final) {
            client.publishState(state, processor.image, points)
        }
        // A reference-corner state means the processor runs again on the same bitmap with
        // client.referenceCorners instead of the detected points. The new state replaces the old
        // one and is published too.
        if (state is TiltedProcessorState.ReferenceCorners) {
            state = processor.process(
                bitmapRef.element,
                rect,
                frame.metadata,
                CornerPointParameters(client.referenceCorners)
            )
            client.publishState(state, processor.image, points)
        }
        if (state is ProcessorState.TakePicture) {
            val image = processor.image
            getQA()
            image.classifier
            client.handleTakeImageState(
                bitmapRef.element,
                state,
                list,
                image.classifier,
                processor is DocfinderBaseImageProcessor,
                frame.metadata.cameraConnectionData
            )
            // A high-resolution image was requested, so processing continues with it
            if (processor.uhdImageRequired && client.requestHighResolutionImage()) {
                // Timing restarts for the high-resolution pass. Returning here skips the finished
                // check and leaves client.result untouched.
                client.processingTimesRecorder.start()
                return Unit
            }
        }
        val finished = state is ProcessorState.Finished
        if (finished) {
            // Debug timing info is dumped only for finished states, tagged with the processor's
            // class name and configuredPart.
            client.dumpProcessingTimesDebugInfo(processor::class.simpleName + "_" + client.configuredPart)
        }
        // Any other state ends this frame with result false, including a TakePicture that did not
        // switch to high resolution.
        if (!finished) {
            client.result = false
            return Unit
        }
        // A true return means the handler has finished: timings are cleared and the result is
        // published. A false return leaves result false.
        val processorFinished = client.imageProcessorHandler.finishCurrentProcessor()
        if (processorFinished) {
            client.processingTimesRecorder.reset()
            client.result = true
            client.publishResult(null)
            return Unit
        }
        client.result = false
        return Unit
    }
}
