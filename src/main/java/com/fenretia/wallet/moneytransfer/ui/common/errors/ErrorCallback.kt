package com.fenretia.wallet.moneytransfer.ui.common.errors

import androidx.annotation.StringRes

/**
 * Callback contract used by [handle] to delegate actions based on the error type
 */
interface ErrorCallback {

    /**
     * Called when an error should be ignored
     */
    fun onIgnored()

    /**
     * Called when an expired error occurs
     */
    fun onExpired()

    /**
     * Called when a network error occurs
     */
    fun onNetwork()

    /**
     * Called when a user facing error occurs
     *
     * @param titleResId the title resource id to be displayed
     * @param messageResId the message resource id to be displayed
     */
    fun onInformative(@StringRes titleResId: Int, @StringRes messageResId: Int)
}
