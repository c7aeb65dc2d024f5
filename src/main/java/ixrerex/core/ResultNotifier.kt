package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.sdk.result.IxrerexResult

internal class ResultNotifier(private val controller: Controller, private val result: IxrerexResult) {

    /**
     * Passes the result to the controller's interface, if one is set.
     */
    suspend fun notifyResult() {
        // When controllerInterface is null, the result is dropped without error.
        controller.controllerInterface?.onFinished(result)
    }
}
