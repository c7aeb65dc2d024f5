/*
 * Collects crypto bonus statuses from a flow; each emitted status is mapped by the presenter's
 * bonus mapper with the stored nullable integer, and the result is shown as a bonus card.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import kotlinx.coroutines.flow.FlowCollector
import oh.CheckCryptoBonusStatusInteractor.CryptoBonusStatus

internal class StateCollector(
    private val presenter: CryptoDashboardPresenter,
    private val integer: Int?
) : FlowCollector<CryptoBonusStatus> {
    private fun handleState(status: CryptoBonusStatus) {
        presenter.showBonusCardFromView(presenter.cryptoBonusMapper.map(status, integer))
    }

    override suspend fun emit(value: CryptoBonusStatus) {
        handleState(value)
    }
}
