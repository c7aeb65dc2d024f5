/*
 * Callbacks the presenter uses to drive the selection screen: list contents and baseline, checkbox
 * states, content versus progress visibility, legal and help pages, and finishing with a result.
 */
package com.fenretia.wallet.userprofile.ui.vulnerabilities

import app.auth3.ProgressErrorView
import ui.model4.ListItem

interface VulnerabilitiesSelectionView : ProgressErrorView {
    fun setAcknowledgeUnchecked()
    fun showOptions(optionsState: List<ListItem>)
    fun setInitialOptionState(initialOptionState: List<ListItem>)
    fun setAdditionalSupportNeeds(additionalSupportNeeds: String)
    fun openPrivacyPolicy(countryId: String)
    fun openHelpCenter()
    fun showContent()
    fun hideContent()
    fun finishWithResult(resultCode: Int)
    fun setAdditionalInputVisible(visible: Boolean)
    fun disableAcknowledgeButton()
}
