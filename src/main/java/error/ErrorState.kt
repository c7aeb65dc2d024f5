/*
 * Models a blocking error with a title and subtitle, and a retryable error with a title and button
 * text; only subTitle carries @StringRes.
 */
package error

import androidx.annotation.StringRes

sealed class ErrorState {
    data class BlockingError(
        val title: Int,
        @StringRes val subTitle: Int
    ) : ErrorState()

    data class RetryableError(
        val title: Int,
        val buttonText: Int
    ) : ErrorState()
}
