/*
 * Holds the state of a suspended handleTakeImageState call. Its fields keep the values that the
 * call needs once it resumes, and result receives the value it was resumed with.
 */
package ixrerex.docfinder

import android.graphics.Bitmap

import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.processor.ProcessorState

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleTakeImageStateContinuation(
    val client: DocFinderClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var bitmap: Bitmap? = null
    var takePicture: ProcessorState.TakePicture? = null
    var items: Any? = null
    var classifier: String? = null
    var connectionData: CameraConnectionData? = null
    var corners: CornerPoints? = null

    var result: Any? = null
    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This is stored before re-entry so that handleTakeImageState can read the value it was
        // resumed with.
        this.result = result
        // Flag the continuation as resumed before re-entering the suspended call
        stateFlags = stateFlags or Int.MIN_VALUE
        // Passing this object back as the continuation lets handleTakeImageState pick up from the
        // fields stored here.
        return client.handleTakeImageState(null, null, null, null, false, null, this)
    }
}
