/*
 * Declares the presenter calls of a compliance questionnaire shown through RegulatoryFormView.
 * Each step is shown with its regulation type, and selects are shown and then awaited until a
 * SelectionResult arrives. Answers are stored by key and summarised at the end.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.compliance.ComplianceStep
import app.compliance.RegulationType
import form.ui.RadioGroup
import form.ui.Select
import app.mvp.MvpPresenter
import app.purpose.SelectionResult

interface CryptoQuestionnaireContract : MvpPresenter<RegulatoryFormView> {

    fun bindFieldButton(field: RadioGroup, buttonId: Int)

    fun showStep(
        step: ComplianceStep,
        regulation: RegulationType,
        primaryButtonText: String,
        canRevert: Boolean
    )

    fun showTitle(
        title: String,
        description: String
    )

    fun showStepInfo(
        step: ComplianceStep,
        regulation: RegulationType
    )

    fun showSelect(
        select: Select
    )

    fun awaitSelection(
        select: Select,
        result: SelectionResult
    )

    fun showSummary(
        answers: Map<String, String>,
        step: ComplianceStep,
        regulation: RegulationType
    )

    /**
     * A null value is accepted, so an answer can be cleared as well as set.
     */
    fun putAnswer(key: String, value: String?)
}
