/*
 * Outcome passed to the onResult callback of IxrerexSdkLauncher.createLauncher, with optional
 * error code and message.
 */
package app.ixrerex

data class IxrerexSdkResult(
    val isSuccessful: Boolean,
    val isCanceledByUser: Boolean,
    val errorCode: String?,
    val errorMessage: String?,
)
