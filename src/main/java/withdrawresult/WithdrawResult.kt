package withdrawresult

import app.withdraw.ProcessingTimeGroup

/**
 * Result of the processing-time selection screen, as WithdrawResultMapper reads it from the
 * activity result: the chosen group on RESULT_OK, Canceled on RESULT_CANCELED, Failed otherwise.
 */
sealed class WithdrawResult {
    data class Success(val processingTimeGroup: ProcessingTimeGroup) : WithdrawResult()

    object Canceled : WithdrawResult()

    object Failed : WithdrawResult()
}
