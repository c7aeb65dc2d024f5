/*
 * Parcelable sealed choice between retrying up to a given limit and not retrying at all. A policy
 * can therefore be passed between Android components.
 */
package app.retry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RetryPolicy : Parcelable {

    @Parcelize
    data class LimitedRetry(val retryLimit: Int) : RetryPolicy() {
        override fun toString(): String = "Terminal(retryLimit=$retryLimit)"
    }

    @Parcelize
    data object NoRetry : RetryPolicy() {
        override fun toString(): String = "Infinite"
    }
}
