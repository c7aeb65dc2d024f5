/*
 * Declares the presenter that the activity drives: start-up and restore entry points, click
 * handlers, raw search and picker results, and change notices the view sends back after each field
 * update. The activity calls either init or onRestoreState from onCreate, never both.
 */
package com.fenretia.wallet.risk.ui.customercompliance

import android.content.Intent
import android.os.Bundle
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import compliance2.ComplianceItem
import app.mvp.MvpPresenter

interface CustomerComplianceDetailsContract : MvpPresenter<CustomerComplianceDetailsView> {

    /**
     * The list is null when the saved bundle holds no data under the holder's key.
     */
    fun onRestoreState(savedInstanceState: Bundle, customerComplianceDetails: List<ComplianceItem>?)

    fun init()

    fun onCheckboxChanged(isChecked: Boolean)

    fun onSecondNationalityClicked()

    fun onNationalityClicked()

    /**
     * Nationalities and occupation arrive as ids and intent of use as the selected item; any of
     * them is null when nothing was chosen.
     */
    fun onContinueClicked(
        isCheckboxChecked: Boolean,
        sourceOfWealthList: List<SelectorItem>?,
        intentOfUse: SelectorItem?,
        nationality: String?,
        secondNationality: String?,
        occupation: String?
    )

    fun onItemSelected(result: SelectionResult)

    fun onMultiItemsSelected(multiSelectResult: SelectionResult)

    /**
     * Receives the unprocessed result code and intent returned from the search screen.
     */
    fun onNationalityResult(resultCode: Int, data: Intent?)

    fun onSecondNationalityResult(resultCode: Int, data: Intent?)

    fun onSourceOfWealthClicked(
        sourceOfWealthList: List<SelectorItem>,
        selectedSourceOfWealth: List<SelectorItem>?
    )

    fun onOkDialogConfirmed()

    fun onConfirmOk()

    fun onCancelConfirmed()

    fun onSourceOfWealthTextChanged(sourceOfWealth: String)

    fun onOccupationClicked(
        occupationItemsList: List<SelectorItem>,
        selectedOccupation: SelectorItem?
    )

    fun onIntentOfUseChanged(intentOfUse: String?)

    fun onNationalityChanged(nationality: String)

    fun onSecondNationalityChanged(secondNationality: String)

    fun onIntentOfUseClicked(
        intentOfUseList: List<SelectorItem>,
        selectedIntentOfUse: SelectorItem?
    )

    fun onOccupationChanged(occupation: String?)

    fun onSourceOfWealthListChanged(sourceOfWealthList: List<SelectorItem>?)
}
