/*
 * Declares what the selection activity forwards to its presenter: option taps, clearing, text
 * edits, link clicks, submission and restoring saved lists.
 */
package com.fenretia.wallet.userprofile.ui.vulnerabilities

import app.mvp.MvpPresenter
import ui.model4.ListItem

internal interface VulnerabilitiesSelectionPresenter : MvpPresenter<VulnerabilitiesSelectionView> {
    fun submitVulnerabilities(vulnerabilityItems: List<ListItem>, additionalSupportNeeds: String)
    fun onAdditionalNeedsChanged()
    /**
     * Receives both the baseline list and the adapter's current list together with the tapped
     * option.
     */
    fun onOptionSelected(
        selectedOption: ListItem.VulnerabilityOption,
        initialVulnerabilityOptionState: List<ListItem>,
        currentVulnerabilityOptionState: List<ListItem>
    )
    fun onLinkClicked()
    /**
     * Either list is null on a fresh start or when its key is missing.
     */
    fun restoreState(initialItemState: List<ListItem>?, currentItemState: List<ListItem>?)
    fun onSelectionCleared()
}
