/*
 * DefaultError carries no data; SessionExpiredError carries the dialog model to show.
 */
package error.ui

import app.prepaidcard.PrepaidCardErrorDialogUiModel

sealed class ErrorUiState {
    data object DefaultError : ErrorUiState()
    data class SessionExpiredError(val dialogUiModel: PrepaidCardErrorDialogUiModel) : ErrorUiState()
}
