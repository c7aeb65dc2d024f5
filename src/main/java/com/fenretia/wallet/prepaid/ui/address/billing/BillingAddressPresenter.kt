/*
 * Declares the actions the billing address screen sends to its presenter: loading the
 * configuration, field edits, region taps, region search results, accepting the disclaimer and
 * submitting with the checkbox state.
 */
package com.fenretia.wallet.prepaid.ui.address.billing

import androidx.annotation.IdRes
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import app.prepaid.region.RegionSearchOutcome

internal interface BillingAddressPresenter : MvpPresenter<BillingAddressView> {
    fun loadConfiguration(billingAddressConfiguration: PrepaidCardBillingAddressConfiguration)
    fun onRegionSelected(regions: List<String>, position: Int)
    /**
     * Receives the search outcome together with the field list it applies to.
     */
    fun applyRegionResult(
        result: RegionSearchOutcome,
        fields: List<PrepaidCardAddressFieldUiModel>,
    )
    fun onDisclaimerAccepted()
    fun onFieldChanged(@IdRes id: Int, text: String?)
    fun submitBillingAddress(
        billingAddressConfig: PrepaidCardBillingAddressConfiguration,
        isCheckBoxChecked: Boolean
    )
}
