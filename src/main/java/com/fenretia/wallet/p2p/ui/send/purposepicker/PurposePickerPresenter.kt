/*
 * Actions the purpose picker screen hands to its presenter: selection changes, confirmation and
 * tooltip requests.
 */
package com.fenretia.wallet.p2p.ui.send.purposepicker

import app.mvp.MvpPresenter

interface PurposePickerPresenter : MvpPresenter<PurposePickerView> {
    fun onGamblingPurposeChanged(isGamblingPurpose: Boolean)
    fun confirmPurpose(isGamblingPurpose: Boolean)
    fun onTooltipRequested()
}
