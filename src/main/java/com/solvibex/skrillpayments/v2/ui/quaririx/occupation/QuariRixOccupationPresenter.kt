/*
 * Runs a form where the user picks an occupation and, optionally, enters an SSN, then submits
 * these as answers to a KYC question set. showOccupationScreen must run before onViewStarted,
 * onSsnChanged or selectOccupation, because it builds the formValidator that they all use. The
 * validator's validity stream enables or disables the submit button. On submit, the questions are
 * fetched, answered, posted and followed by a KYC status refresh. The reply then leads either to
 * an SSN escalation or to a finished result on the main thread.
 */
package com.solvibex.skrillpayments.v2.ui.quaririx.occupation

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.utils.AnalyticsEvents
import com.solvibex.skrillpayments.utils.PinFormatter
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixAnswer
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixAnswerRequest
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixResponse
import com.solvibex.skrillpayments.v2.data.model.quaririx.Occupation
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.OnBackPressedProcessor
import io.reactivex.Single

class QuariRixOccupationPresenter(
    tracker: Tracker,
    private val kycRepository: KycRepository,
    private val onBackPressedProcessor: OnBackPressedProcessor
) : BasePresenter<QuariRixOccupationView>(tracker), QuariRixOccupationPresenterContract {

    companion object {
        /**
         * Matches the picker's result in onActivityResult to the request sent by
         * onOccupationFieldClicked.
         */
        private const val REQUEST_CODE_OCCUPATION = 9988
    }

    /**
     * Set only in setupFormValidator, so reading it before showOccupationScreen throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FormValidator

    override fun showOccupationScreen(shouldIncludeSsn: Boolean) {
        setupFormValidator(shouldIncludeSsn)
        // When the SSN is excluded, the validator also has no SSN field, so validity depends on
        // the occupation alone.
        if (!shouldIncludeSsn) view { hideSsnField() }
        AnalyticsEvents.trackEvent(tracker, "occupation_scr")
    }

    override fun onBackClicked() {
        onBackPressedProcessor.onBackPressed()
    }

    override fun onOccupationFieldClicked() {
        view { openOccupationPicker(REQUEST_CODE_OCCUPATION) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_OCCUPATION && resultCode == Activity.RESULT_OK && data != null) {
            // A result without an Occupation under "extra_item" is ignored, leaving the previous
            // selection in place.
            val occupation: Occupation? = data.getParcelableExtra("extra_item")
            occupation?.also { selectOccupation(it) }
        }
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        bindFormValidation()

        // A false emission shows a hint instead of closing, so leaving depends on what the
        // processor emits after repeated back presses.
        onBackPressedProcessor.observeShouldExit()
            .subscribe { shouldExit: Boolean ->
                if (shouldExit) view { close() } else view { showExitHint() }
            }
            .track()
    }

    override fun onSsnChanged(value: String?) {
        formValidator.setFieldValue(R.id.et_ssn, value)
    }

    override fun onSubmitClicked(ssn: String?, occupation: Occupation) {
        AnalyticsEvents.trackEvent(tracker, "occupation_scr_submit")
        view { showLoading() }

        // Any failure in the fetch, answer or refresh step reaches throwError, and handleResponse,
        // along with its hideLoading call, is skipped.
        kycRepository.getQuariRixQuestions()
                .map { questionsResponse ->
                    buildAnswerRequest(ssn, occupation, questionsResponse)
                }

                .flatMap { request ->
                    kycRepository.answerQuariRixQuestions(request)
                            .flatMap { answerResponse ->
                                kycRepository.refreshKycStatus().andThen(Single.just(answerResponse))
                            }
                }

                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ handleResponse(it) }, { throwError(it) })
                .track()
    }

    fun setOccupationText(value: String) {
        formValidator.setFieldValue(R.id.spn_occupation, value)
    }

    fun selectOccupation(occupation: Occupation) {
        view { showSelectedOccupation(occupation) }
        setOccupationText(occupation.name)
    }

    private fun setupFormValidator(includeSsn: Boolean) {
        formValidator = FormValidator.FormValidatorBuilder(750L, io.reactivex.schedulers.Schedulers.computation()).run {
            addRequiredField(R.id.spn_occupation, null)

            if (includeSsn) {
                // Each validation result of the SSN text updates the SSN field's valid state in
                // the view, separately from the overall validity stream.
                addField(R.id.et_ssn, SsnValidator, object : FormValidator.ValidationListener<String> {
                    override fun onValidated(item: String?, valid: Boolean) {
                        view { setSsnValid(valid) }
                    }
                })
            }
            build()
        }
    }

    private fun bindFormValidation() {
        formValidator.observeValidity()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { buttonEnabled: Boolean ->
                    view { setSubmitButtonEnabled(buttonEnabled) }
                }.track()
    }

    private fun buildAnswerRequest(userSsn: String?, occupation: Occupation, questionsResponse: QuariRixResponse): QuariRixAnswerRequest {
        // 10 is only the initial capacity; the list grows to one answer per question.
        val answers: MutableList<QuariRixAnswer> = ArrayList<QuariRixAnswer>(10)

        questionsResponse.questions.forEach {
            // Branch order matters: an "ssn" question with a null userSsn falls through to the
            // default branch. An SSN such as "123-45-6789" is sent as "123456789".
            when {
                "ssn".equals(it.key, ignoreCase = true) && userSsn != null -> answers.add(QuariRixAnswer(it.key, userSsn.replace("-".toRegex(), "")))
                "occupation".equals(it.key, ignoreCase = true) -> answers.add(QuariRixAnswer(it.key, occupation.id))
                // Any other question is answered with its first offered answer
                else -> answers.add(QuariRixAnswer(it.key, it.answers?.get(0)))
            }
        }

        // Every question gets exactly one answer, in the order the server listed them.
        return QuariRixAnswerRequest(answers, null)
    }

    private fun handleResponse(quariRixResponse: QuariRixResponse) {
        // A reply that still carries questions means more input is needed, so it goes to SSN
        // escalation instead of a result.
        if (quariRixResponse.questions != null) handleSsnEscalation(quariRixResponse)
        else handleVerificationResult(quariRixResponse)

        view { hideLoading() }
    }

    private fun handleVerificationResult(quariRixResponse: QuariRixResponse) {
        AnalyticsEvents.trackEvent(tracker, when {
            // The status check ignores case, so "failed" counts as a failure, while a null or any
            // other status is tracked as a pass.
            quariRixResponse.status != null && "FAILED".equals(quariRixResponse.status, ignoreCase = true) -> "occupation_fail"
            else -> "occupation_pass"
        })
        view { showVerificationFinished() }
    }

    private fun handleSsnEscalation(quariRixResponse: QuariRixResponse) {
        AnalyticsEvents.trackEvent(tracker, "ssn_verification_escalate")
        view { showSsnEscalation(quariRixResponse) }
    }

    /**
     * Used only when the SSN field is included, and delegates the format check to
     * PinFormatter.isValidSsn.
     */
    private object SsnValidator : FormValidator.Validator<String> {
        override fun isValid(item: String): Boolean {
            return PinFormatter.isValidSsn(item)
        }
    }
}
