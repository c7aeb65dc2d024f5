/*
 * Turns failures into UI states: a CreateSessionException becomes SessionExpiredError with a
 * dialog model built from its failure reasons and button type; any other throwable becomes
 * DefaultError.
 */
package error.ui

import app.prepaid.mapper.FailureMessageMapper
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException

class ErrorUiMapper(
    private val errorDialogMapper: FailureMessageMapper
) {

    fun mapError(throwable: Throwable): ErrorUiState = when(throwable) {
        is PrepaidCardDataException.CreateSessionException -> ErrorUiState.SessionExpiredError(
            dialogUiModel = errorDialogMapper.createFailureViewModel(
                failureReasons = throwable.failureReasons,
                buttonType = throwable.buttonType
            )
        )
        else -> ErrorUiState.DefaultError
    }
}
