/*
 * View contract for a dynamic form screen. The caller pushes a header and a list of UiItem fields,
 * then sends per-field updates addressed by an Int id and, for some calls, a String key. It also
 * controls progress, error, retry and submit state.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import form.ui.Select
import form.ui.SelectOption
import form.ui.UiItem
import app.auth3.ProgressErrorView
import app.purpose.ItemSelectorConfig

interface RegulatoryFormView : ProgressErrorView {

    fun showTitleAndDescription(title: String, description: String)

    fun showHint(text: String)

    fun clearForm()

    fun showFields(fields: List<UiItem>)

    fun setFieldOptions(id: Int, key: String, options: List<SelectOption>)

    fun setFieldVisible(id: Int, visible: Boolean)

    /**
     * Map keys are Ints, each paired with whether it is shown, scoped to one field by id and key.
     */
    fun setButtonsVisibility(id: Int, key: String, buttonsVisibility: Map<Int, Boolean>)

    fun showFormProgress()

    fun setContinueVisible(visible: Boolean)

    fun setFieldError(id: Int, error: String?)

    fun showError(message: String)

    fun setRetryVisible(canRetry: Boolean)

    fun setTitle(title: String)

    fun showAnswers(answers: Map<String, String>)

    fun setSubmitEnabled(enabled: Boolean)

    fun showSelectConfig(config: ItemSelectorConfig, select: Select)

    fun showSelectOptions(
        fieldId: Int,
        fieldKey: String,
        options: List<SelectOption>,
        selectedValue: String?
    )

}
