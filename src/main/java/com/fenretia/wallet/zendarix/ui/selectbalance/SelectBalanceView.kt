/*
 * Select-balance view: progress and error display plus showMeltaRio.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance

import app.auth3.ProgressErrorView
import app.balance3.MeltaRioUiModel

interface SelectBalanceView : ProgressErrorView {

    fun showMeltaRio(meltaRioUiModel: MeltaRioUiModel)
}
