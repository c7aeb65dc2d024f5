/*
 * Fiat version of the shared recipient-selection presenter: every dependency passes straight to
 * SendMoneySelectRecipientPresenter, local-contact matching follows the customer's profile
 * setting, and errors get session-specific P2P handling after the base path. It implements
 * SendMoneySelectRecipientFiatView, the type the fiat activity supplies as presenterClass.
 */
package com.fenretia.wallet.p2p.ui.send.recipient.fiat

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

class SendMoneySelectRecipientFiatPresenter(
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
), SendMoneySelectRecipientFiatView {

    /**
     * Read on every access, so it tracks the current session. sessionStorage here is the inherited
     * member, since a plain constructor parameter is not visible inside a getter. A null customer,
     * null profileSettings or null flag each give false.
     */
    override val isLocalContactsEnabled: Boolean
        get() = sessionStorage.customer?.profileSettings?.enableContactsOnWallet ?: false

    override fun onError(throwable: Throwable) {
        // Base handling runs first, then handleSessionError, not the crypto presenter's
        // handleError, gets the same throwable.
        super.onError(throwable)

        P2pErrorHandler.handleSessionError(throwable, this)
    }
}
