package com.fenretia.wallet.moneytransfer.ui.common.errors

import androidx.annotation.StringRes

/**
 * Sealed class of all possible types of errors in the Money Transfer
 */
sealed class ErrorType {

    /**
     * An unexpected error was thrown from the Money Transfer SDK
     */
    object UnexpectedError : ErrorType()

    /**
     * Base starting point of all errors that have an informing dialog
     *
     * @param titleResId Resource id String
     * @param messageResId Resource id String
     */
    data class Informative(
        @StringRes
        val titleResId: Int,
        @StringRes
        val messageResId: Int
    ) : ErrorType()
    /**
     * Network error
     */
    object NetworkError : ErrorType()

    /**
     * Expired error
     */
    object ExpiredError : ErrorType()

    /**
     * Basic ignored error
     */
    object IgnoredError : ErrorType()
}
