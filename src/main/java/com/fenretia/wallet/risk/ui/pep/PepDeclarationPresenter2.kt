/*
 * Receives the declaration screen's events: init once the layout is bound, then one callback per
 * user action. Field and radio events carry widget resource ids that say which control changed.
 */
package com.fenretia.wallet.risk.ui.pep

import androidx.annotation.IdRes
import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import pep.PepValuesUiModel

interface PepDeclarationPresenter2 : MvpPresenter<PepDeclarationView> {

    fun init()

    /**
     * The model is nullable because the view may not have received one before the click.
     */
    fun onEditPepClicked(uiModel: PepValuesUiModel?)
    fun onRemovePepClicked(uiModel: PepValuesUiModel?)
    fun onBusinessSectorResult(activityResult: SearchResult)
    /**
     * checkedViewId is the chosen button and yesId the group's affirmative button.
     */
    fun onRadioChecked(@IdRes viewId: Int, @IdRes checkedViewId: Int, @IdRes yesId: Int)
    fun onTextChanged(@IdRes viewId: Int, text: String?)
    fun onSecondSearchResult(activityResult: SearchResult)
    fun onSubmitClicked()
}
