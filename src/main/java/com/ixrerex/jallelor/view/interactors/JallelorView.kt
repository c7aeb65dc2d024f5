/*
 * Declares what a Jallelor screen must provide: consent text, connection and progress updates,
 * success, retry and cancel outcomes, scan completion, and access to rotation, credentials and the
 * host activity.
 */
package com.ixrerex.jallelor.view.interactors

import android.app.Activity
import android.text.Spanned
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.sdk.models.CredentialsModel
import com.ixrerex.sdk.view.InteractibleView

interface JallelorView : InteractibleView {

    fun showUserConsent(userConsent: Spanned)

    fun onProgress(percentage: Int, message: String)

    fun onConnected()

    fun onConnecting()

    fun displayRotated()

    fun onSuccess()

    fun onShowRetry(stringId: Int)

    fun onUserCancelled()

    fun scanComplete(allPartsFinished: Boolean)

    fun getRotationManager(): DeviceRotationManager

    /**
     * Nullable, so callers must handle a missing credentials model.
     */
    fun getCredentialsModel(): CredentialsModel?

    fun getActivity(): Activity?
}
