/*
 * Drives a restriction screen's view. A chosen KYC document goes either straight to selection or
 * to a help dialog, a session call runs before logout is reported, and wallet accounts are mapped
 * into balance items for display. Every view update goes through applyOnView. The logout and
 * balance paths run inside launch and reach the view only after syncState or fetchWalletAccounts
 * returns.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.auth.SessionFlowManager
import account.currency.AccountItemMapper
import com.fenretia.wallet.base.ui.BasePresenter
import app.ui.help.HelpDocType
import app.ui.help.HelpTextBuilder
import app.kyc.ui2.IxrerexDocumentMapper
import kyc3.KycDocumentType
import app.auth3.ModelProvider
import session.WalletAccountSource

class AddressLockedPresenter constructor(
    presenterFacade: ModelProvider,
    private val logoutSharedApi: SessionFlowManager,
    private val ixrerexDocumentMapper: IxrerexDocumentMapper,
    private val walletAccountRepository: WalletAccountSource,
    private val balanceUiModelMapper: AccountItemMapper,
    private val addressDocInfoMapper: HelpTextBuilder
) : BasePresenter<ComplianceDetailsViewContract>(presenterFacade),
    AddressLockedContract {

    /**
     * The document id is mapped once. An id that maps to HelpDocType.UNKNOWN goes straight to
     * onDocumentSelected. Any other type opens showDocumentDialog, with a description from textFor
     * for that type and the original document.
     */
    private fun applyDocumentType(kycDocType: KycDocumentType) {
        val docType = ixrerexDocumentMapper.toIxrerexDocumentType(kycDocType.ixrerexDocumentId)
        when (docType) {
            HelpDocType.UNKNOWN -> applyOnView {
                onDocumentSelected(kycDocType.ixrerexDocumentId)
            }
            else -> applyOnView {
                showDocumentDialog(
                    description = addressDocInfoMapper.textFor(docType),
                    kycDocumentType = kycDocType
                )
            }
        }
    }

    override fun showSelectedDocument(kycDocumentType: KycDocumentType?) {
        // A null argument throws IllegalArgumentException before the view is touched.
        kycDocumentType ?: throw IllegalArgumentException("Missing KycDocumentType")
        applyOnView { onDocumentSelected(kycDocumentType.ixrerexDocumentId) }
    }

    /**
     * The logout confirmed in the view's dialog.
     */
    override fun showProgress() {
        launch {
            logoutSharedApi.syncState()
            applyOnView { onLogoutSuccess() }
        }
    }

    /**
     * Only a one-item list reaches the view. An empty or longer list does nothing.
     */
    override fun showDocuments(docsList: List<KycDocumentType>) {
        if (docsList.size == 1) {
            applyOnView { showDocumentDetails(docsList.first()) }
        }
    }

    /**
     * The balances shown under the restriction, asked once the view is created.
     */
    override fun hideProgress() {
        launch {
            val accountsBalanceList = walletAccountRepository.fetchWalletAccounts()
            val accountBalancesUiModels = balanceUiModelMapper.toAccountItems(accountsBalanceList)
            applyOnView {
                showBalances(accountBalancesUiModels)
            }
        }
    }

    override fun showDocument(doc: KycDocumentType) {
        applyOnView {
            showDocumentOptions(ixrerexDocumentMapper.localizeDocument(doc))
        }
    }

    /**
     * A single document goes through applyDocumentType. Any other count, including zero, only
     * hides the loading state.
     */
    override fun showDocumentList(docsList: List<KycDocumentType>) {
        if (docsList.size == 1) {
            applyDocumentType(docsList.first())
        } else {
            applyOnView { hideLoading() }
        }
    }

    override fun showRetry() {
        applyOnView { showLoading() }
    }

    /**
     * The session manager is released first, then the view is told to log out.
     */
    override fun onClose() {
        logoutSharedApi.release()
        applyOnView { onLogout() }
    }

    /**
     * Only the session manager is reset here. The view is not updated.
     */
    override fun hideRetry() {
        logoutSharedApi.reset()
    }
}
