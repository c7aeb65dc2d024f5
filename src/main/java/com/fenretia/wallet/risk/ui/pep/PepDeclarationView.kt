/*
 * Holds the commands a presenter sends to the declaration screen: filling values, showing or
 * hiding field groups, toggling submit, opening searches and navigating onward.
 */
package com.fenretia.wallet.risk.ui.pep

import app.auth3.ProgressErrorView
import pep.PepValuesUiModel

interface PepDeclarationView : ProgressErrorView {

    fun setEmploymentStatus(employmentStatus: String)

    fun hideSecondaryLabel()

    fun hideInfoNote()

    fun hideNoticeView()

    /**
     * Pairs with hideDetailFields.
     */
    fun showIdFields()

    fun hideDetailFields()

    fun openBusinessSectorSearch(values: List<String>)

    fun setBusinessSector(businessSector: String)

    fun hideNoteView()

    fun openSecondSearch(values: List<String>)

    fun openDashboard()

    fun setNameAndAddress(name: String, address: String)

    /**
     * Hands the view a model that it returns on the edit and remove click callbacks.
     */
    fun setPepUiModel(pepUiModel: PepValuesUiModel)

    fun showDescription()

    fun hideDetailsSection()

    fun hideDescription()

    /**
     * Pairs with hideSecondaryFields; both clear the fields.
     */
    fun showSecondaryFields()

    fun hideSecondaryFields()

    fun enableSubmitButton()
    fun disableSubmitButton()
}
