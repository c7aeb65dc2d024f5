package tracking

import resource.ids.ObroViaError
import resource.ids.SignupConfigHolder

/**
 * Reports errors of the registration flow to the host app through SignupConfigHolder.onError.
 */
object ErrorTracking {
    fun onError(errorLog: ErrorLog) {
        SignupConfigHolder.onError.invoke(
            ObroViaError(
                code = errorLog.code.orEmpty(),
                message = errorLog.message
            )
        )
    }
}
