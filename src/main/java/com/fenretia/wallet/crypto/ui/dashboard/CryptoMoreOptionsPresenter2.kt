/*
 * Lists the calls the more-options screen makes into its presenter: loading options from the
 * launch extras, tracking taps, and receiving results from the KYC, consent, tax id and regulatory
 * flows and from message dialogs.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.crypto.favourite.ActionItem
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult

interface CryptoMoreOptionsContract : MvpPresenter<CryptoMoreOptionsView> {
    fun trackOptionSelected(option: ActionItem, startedFrom: CryptoMoreOptionsActivity.MoreOptionsSource)
    fun onKycResult(result: KycActivityResult, currency: Currency?)
    fun onConsentUpdated(isSuccessful: Boolean, currency: Currency?)
    fun loadOptions(currency: Currency?, hasBalance: Boolean, startedFrom: CryptoMoreOptionsActivity.MoreOptionsSource)
    fun onRegulatoryResult(result: RegulatoryResult)
    fun onDialogPositive(currency: Currency?, dialogId: Int)
}
