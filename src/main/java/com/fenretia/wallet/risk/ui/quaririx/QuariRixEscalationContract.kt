/*
 * Presenter contract for QuaririxQuestionView: the presenter is handed answers, with or without a
 * provider session id, and activity results to handle.
 */
package com.fenretia.wallet.risk.ui.quaririx

import androidx.activity.result.ActivityResult
import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswer

interface QuariRixEscalationContract : MvpPresenter<QuaririxQuestionView> {
    fun showProviderQuestions(providerSessionId: String, answers: List<QuariRixAnswer>)
    fun showAnswers(answers: List<QuariRixAnswer>)
    fun onActivityResult(result: ActivityResult)
}
