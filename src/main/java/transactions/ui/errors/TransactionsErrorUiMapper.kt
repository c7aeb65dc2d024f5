package transactions.ui.errors

import com.solvibex.skrillpayments.R
import error.ErrorState

/**
 * Error states of the transactions widget: a first failure offers a retry, a failed retry (or an
 * unavailable service) shows a blocking message without one.
 */
class TransactionsErrorUiMapper {

    fun toRetryableError(): ErrorState.RetryableError =
        ErrorState.RetryableError(
            title = R.string.all_transactions_error,
            buttonText = R.string.try_again_button_text,
        )

    fun toBlockingError(): ErrorState.BlockingError =
        ErrorState.BlockingError(
            title = R.string.default_error_message,
            subTitle = R.string.all_transactions_error,
        )
}
