/*
 * Presenter contract for the crypto summary screen, typed to SendMoneySummaryView.
 */
package com.fenretia.wallet.p2p.ui.send.summary.crypto

import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryView
import contract.SendSummaryView

interface SendMoneySummaryCryptoView : SendSummaryView<SendMoneySummaryView>
