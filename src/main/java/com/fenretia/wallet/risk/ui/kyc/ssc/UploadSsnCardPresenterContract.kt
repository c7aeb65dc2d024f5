/*
 * Presenter contract that adds the Continue-tap callback onSscSelected.
 */
package com.fenretia.wallet.risk.ui.kyc.ssc

import app.kyc.ui2.IxrerexPresenter

internal interface UploadSsnCardPresenterContract : IxrerexPresenter<UploadSsnCardView> {
    fun onSscSelected()
}
