/*
 * Presenter for the crypto summary screen. It passes every dependency straight to
 * SendMoneySummaryPresenter, with Any as the view type, and also takes on
 * SendMoneySummaryCryptoContract. The only behaviour it adds is the send call.
 */
package com.solvibex.skrillpayments.v2.ui.send.summary._new.crypto

import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import app.p2p.repository.SendMoneyRepository
import session.CurrencyRepository
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.levels.helper.LevelsHelper
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.mapper.P2pMapper
import com.solvibex.skrillpayments.v2.ui.send.summary._new.SendMoneySummaryPresenter

class SendMoneySummaryCryptoPresenter(
    sendMoneyRepository: SendMoneyRepository,
    currencyRepository: CurrencyRepository,
    sessionStorage: SessionStorage,
    remoteConfigRepository: RemoteConfigRepository,
    levelsRepository: LevelsRepository,
    levelsHelper: LevelsHelper,
    p2pMapper: P2pMapper,
    tracker: Tracker
) : SendMoneySummaryPresenter<Any>(sendMoneyRepository, currencyRepository, sessionStorage, remoteConfigRepository, levelsRepository, levelsHelper, p2pMapper, tracker), SendMoneySummaryCryptoContract {

    /**
     * Calls the inherited sendMoney with just the account and recipient: no payment option,
     * instrument or pay-with data. The fiat flow, by contrast, sends all of these through
     * confirmSendMoney.
     */
    override fun sendMoneyFromAccount(senderAccountId: Long, recipientData: RecipientData) {
        sendMoney(senderAccountId, recipientData)
    }
}
