/*
 * Declares what presenters may ask of a screen: show or hide loading, and show timeout,
 * no-connection or technical-problem dialogs, each with an optional button listener.
 */
package com.fenretia.wallet.obrovia.ui.base

import android.content.DialogInterface
import app.mvp.MvpView

interface BaseView : MvpView {
    fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener? = null)
    fun showLoading()
    fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener? = null)
    fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener? = null)
    fun hideLoading()
}
