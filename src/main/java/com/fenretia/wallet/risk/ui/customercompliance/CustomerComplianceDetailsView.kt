/*
 * Declares what the presenter can ask the activity to do: reveal fields, show or clear selected
 * values, open pickers, searches, dialogs, links or the store, and enable the continue button. The
 * show and clear calls also update the activity's saved holder, so the presenter's calls decide
 * what survives recreation.
 */
package com.fenretia.wallet.risk.ui.customercompliance

import android.os.Bundle
import app.auth3.ProgressErrorView
import app.purpose.ItemSelectorConfig
import app.purpose.SelectorItem
import com.fenretia.wallet.commons.api.model.Country
import compliance2.ComplianceItem

interface CustomerComplianceDetailsView : ProgressErrorView {

    fun openItemSelector(itemSelectorConfigUiModel: ItemSelectorConfig)

    fun openOccupationSearch(itemSelectorConfigUiModel: ItemSelectorConfig)

    fun close()

    fun showIntentOfUse(intentOfUse: SelectorItem)

    fun openPlayStore()

    fun showFields()

    fun showNationality(country: Country, countryTranslatedName: String)

    fun clearNationality()

    fun showSecondNationality(
        country: Country,
        countryTranslatedName: String
    )

    fun clearSecondNationality()

    fun showIntentOfUseField(intentOfUseItemsList: List<SelectorItem>)

    fun showOccupationField(occupationItemsList: List<SelectorItem>)

    fun showOccupation(occupation: SelectorItem)

    fun showSourceOfWealthField(sourceOfWealthItemsList: List<SelectorItem>)

    fun showSourceOfWealthText(sourceOfWealthText: String)

    fun showSecondNationalityField()

    fun hideSecondNationalityField()

    fun showOkDialog()

    fun setContinueEnabled(isEnabled: Boolean)

    fun navigateToDashboard()

    fun openUrl(url: String)

    fun openNationalitySearch()

    fun openSecondNationalitySearch()

    /**
     * Reads the saved holder from the bundle and replays each stored value back to the presenter.
     */
    fun restoreState(saveInstanceState: Bundle)

    fun showComplianceDetails(customerComplianceDetails: List<ComplianceItem>)

    fun showConfirmDialog()

    /**
     * Stores the list and reports it straight back through onSourceOfWealthListChanged.
     */
    fun updateSourceOfWealth(sourceOfWealthList: List<SelectorItem>)
}
