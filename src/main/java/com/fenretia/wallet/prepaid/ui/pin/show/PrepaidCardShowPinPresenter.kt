/*
 * Presenter contract for the show-PIN screen; the activity calls it from lifecycle hooks, dialog
 * listeners, the countdown and the action button.
 */
package com.fenretia.wallet.prepaid.ui.pin.show

import app.mvp.MvpPresenter

interface PrepaidCardShowPinPresenter : MvpPresenter<PinShowView> {

    fun setConfiguration(configuration: PrepaidCardShowPinConfiguration)

    fun onViewPaused()

    fun onDialogConfirmed()

    fun onTimerExpired(afterActivation: Boolean)

    fun onShowPinClicked(afterActivation: Boolean)

    fun onViewAttached()

    fun onDialogCancelled()
}
