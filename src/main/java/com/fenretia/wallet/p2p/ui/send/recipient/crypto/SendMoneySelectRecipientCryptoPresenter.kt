/*
 * Crypto version of the shared recipient-selection presenter: it forwards every dependency to
 * SendMoneySelectRecipientPresenter, turns local-contact matching off and adds P2P error handling
 * after the base error path. It implements SendMoneySelectRecipientCryptoView, the type the crypto
 * activity names as its presenterClass.
 */
package com.fenretia.wallet.p2p.ui.send.recipient.crypto

import activityresult.ResultProvider
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientPresenter
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView
import app.p2p.errors.P2pErrorHandler
import p2p.friends.ContactsMatcher
import p2p.friends.LoadFriendsInteractor
import kyc.KycRepository2
import navigation.NavigationFeatureGate
import app.auth3.ModelProvider
import app.p2p.repository.ContactsRepository
import app.p2p.repository.P2pEligibility
import app.p2p.repository.SendMoneyRepository
import session.CountryRepository
import session.SessionStorage

class SendMoneySelectRecipientCryptoPresenter(
    presenterFacade: ModelProvider,
    countryRepository: CountryRepository,
    contactsRepository: ContactsRepository,
    sendMoneyRepository: SendMoneyRepository,
    moneyTransferSharedApi: NavigationFeatureGate,
    loadFriendsInteractor: LoadFriendsInteractor,
    kycSharedApi: KycRepository2,
    searchFriendsInLocalContactsInteractor: ContactsMatcher,
    sessionStorage: SessionStorage,
    p2pConfig: P2pEligibility,
    dispatchersProvider: ResultProvider
) : SendMoneySelectRecipientPresenter<SendMoneySelectRecipientView>(
    presenterFacade,
    countryRepository,
    contactsRepository,
    sendMoneyRepository,
    moneyTransferSharedApi,
    kycSharedApi,
    loadFriendsInteractor,
    searchFriendsInLocalContactsInteractor,
    sessionStorage,
    p2pConfig,
    dispatchersProvider
), SendMoneySelectRecipientCryptoView {

    /**
     * Always false whatever the session settings, unlike the fiat presenter, which reads the
     * customer's profile.
     */
    override val isLocalContactsEnabled: Boolean
        get() = false

    override fun onError(throwable: Throwable) {
        // Base handling runs first, then P2pErrorHandler.handleError gets the same throwable along
        // with this presenter.
        super.onError(throwable)

        P2pErrorHandler.handleError(throwable, this)
    }
}
