/*
 * Lists the operations the send-money status presenter offers to its
 * SendMoneyStatusNavigationView: showing a status from a FlowResult, hiding progress, and passing
 * on levels, fee, currency and benefits data, any of which may be null.
 */
package com.fenretia.wallet.p2p.ui.send.status

import com.fenretia.wallet.commons.api.model.Currency
import wallet.flow.FlowResult
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.mvp.MvpPresenter

interface SendMoneyStatusContract : MvpPresenter<SendMoneyStatusNavigationView> {

    fun showStatus(status: FlowResult, isFromCryptoFlow: Boolean)

    fun showStatusForCurrency(status: FlowResult, currency: Currency?)

    fun hideProgress()

    fun showLevelsInfo(levelsInfo: LevelsInfo?, fee: String?)

    fun showLevelsConfiguration(levelsConfiguration: SendMoneyStatusActivity.LevelsConfiguration?)

    fun showStatusMessage(status: FlowResult)

    fun showCurrencyStatus(status: FlowResult, currency: Currency?)

    fun showBenefits(benefits: List<BenefitDescription>?)
}
