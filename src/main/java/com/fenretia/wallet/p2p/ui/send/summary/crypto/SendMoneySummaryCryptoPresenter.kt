/*
 * Crypto variant of the send-money summary presenter. It reuses the shared
 * SendMoneySummaryPresenter logic for the plain SendMoneySummaryView and exposes it through the
 * SendMoneySummaryCryptoView contract. Its overrides short-circuit two steps of the shared flow,
 * so both an S3D auth request and a device-fingerprint collection step go straight to
 * completeTransaction. Payment-state changes get no extra handling here.
 */
package com.fenretia.wallet.p2p.ui.send.summary.crypto

import app.auth3.ModelProvider
import app.cardmanagement.mapper.CardTypeParser
import app.contacts.ConsentMapper
import app.disclaimer.DisclaimerMapper2 as P2pMapper
import app.p2p.repository.RecentCardsHolder
import app.p2p.repository.SendMoneyRepository
import app.payment.auth.ThreeDsAuthenticator
import levels.VipLevelsInteractor
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryPresenter
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryView
import com.fenretia.wallet.p2p.ui.send.summary.SummaryState
import consent.resolver.ConsentWarningTextResolver
import session.CurrencyRepository
import session.SessionStorage
import session.WalletAccountSource
import java.math.BigDecimal

class SendMoneySummaryCryptoPresenter(
    sendMoneyRepository: SendMoneyRepository,
    currencyRepository: CurrencyRepository,
    sessionStorage: SessionStorage,
    p2pSessionStorage: RecentCardsHolder,
    walletAccountRepository: WalletAccountSource,
    levelsSharedApi: VipLevelsInteractor,
    p2pMapper: P2pMapper,
    cardTypeMapper: CardTypeParser,
    warningMessageMapper: ConsentWarningTextResolver,
    sendMoneyS3dHelper: ThreeDsAuthenticator,
    sendMoneyConsentMapper: ConsentMapper,
    presenterFacade: ModelProvider,
    remoteConfig: P2pRemoteConfig
) :
    SendMoneySummaryPresenter<SendMoneySummaryView>(
        sendMoneyRepository,
        currencyRepository,
        sessionStorage,
        p2pSessionStorage,
        walletAccountRepository,
        levelsSharedApi,
        p2pMapper,
        cardTypeMapper,
        warningMessageMapper,
        sendMoneyConsentMapper,
        sendMoneyS3dHelper,
        remoteConfig,
        presenterFacade
    ),
    SendMoneySummaryCryptoView {

    /**
     * State, slip id and payload are all unused; the call goes straight to completeTransaction.
     */
    override fun onS3dAuthRequired(
        state: SummaryState,
        slipId: String,
        payload: String?
    ) {
        completeTransaction()
    }

    override fun collectDeviceFingerprintId(
        state: SummaryState.Confirm.ConfirmCardInput.Collecting,
        uploadSenderCurrency: String,
        uploadSenderAmount: BigDecimal
    ) {
        completeTransaction()
    }

    override fun onPaymentStateChanged(paymentState: SummaryState) {
    }
}
