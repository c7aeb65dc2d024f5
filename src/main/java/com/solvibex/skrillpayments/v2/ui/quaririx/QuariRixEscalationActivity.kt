/*
 * Renders each question of a QuariRixResponse from the launching Intent as a prompt followed by a
 * radio group, and reports selections to the presenter. start packs the response as an extra, and
 * the lazy response and questions properties read it back, so both throw on first access in
 * onCreate if the extra or its question list is missing. radioGroups is filled in question order,
 * which lets collectAnswers map a group's position back to questions[index]. Continue sends the
 * session id and the collected answers. The presenter then calls back to open another instance for
 * further questions, go to the dashboard, or show the onboarding stepper.
 */
package com.solvibex.skrillpayments.v2.ui.quaririx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityQuariRixEscalationBinding
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixAnswer
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixQuestion
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixResponse
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.litedashboard.StepperBottomSheet
import com.fenretia.wallet.gui.components.verticalstepper.Step
import com.fenretia.wallet.gui.components.verticalstepper.VerticalStepperView
import com.fenretia.wallet.utils.setDebouncedOnClickListener

/**
 * Shows the questions of one QuariRix response as radio groups. A response with further questions
 * opens another instance through start.
 */
class QuariRixEscalationActivity :
    BaseMvpActivity<QuariRixEscalationView, QuariRixEscalationPresenterContract>(), QuariRixEscalationView {

    companion object {
        private const val I_DOLOGY_RESPONSE_INTENT_EXTRA = "i_dology_response_extra"

        @JvmStatic
        fun start(activity: Activity, quariRixResponse: QuariRixResponse) {
            val intent = Intent(activity, QuariRixEscalationActivity::class.java)
            intent.putExtra(I_DOLOGY_RESPONSE_INTENT_EXTRA, quariRixResponse)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityQuariRixEscalationBinding

    /**
     * Read lazily on first use, which is setupQuestions during onCreate; a missing extra throws
     * rather than leaving the screen without data.
     */
    private val response: QuariRixResponse by lazy {
        intent.getParcelableExtra<QuariRixResponse>(I_DOLOGY_RESPONSE_INTENT_EXTRA)
            ?: throw IllegalArgumentException("Provided KycStatus can not be null.")
    }
    /**
     * Same order as the radio groups built from it; a null list stops the screen with an exception
     * instead of showing an empty form.
     */
    private val questions: ArrayList<QuariRixQuestion> by lazy {
        response.questions
            ?: throw IllegalArgumentException(
                "QuariRixEscalationActivity needs questions to work make sure getQuestion is != null"
            )
    }
    /**
     * Created by setupQuestions before any addQuestion call appends to it, and kept in question
     * order.
     */
    private lateinit var radioGroups: MutableList<RadioGroup>
    private val presenterType: Class<QuariRixEscalationPresenterContract> =
        QuariRixEscalationPresenterContract::class.java

    override val presenterClass: Class<QuariRixEscalationPresenterContract> = presenterType

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun showStepperSheet(stepperModel: Pair<List<Step>, Int>) {
        val liteOnboardingStepperBottomSheet = StepperBottomSheet.newInstance(
            stepperModel.first,
            stepperModel.second
        )
        liteOnboardingStepperBottomSheet.show(supportFragmentManager, "LiteOnboardingStepperBottomSheet")
    }

    /**
     * Reached only when the presenter finds onboarding in progress; tapping the stepper asks the
     * presenter for the full step list, which comes back through showStepperSheet.
     */
    override fun showCurrentStep(currentStep: Step) {
        val stepperView = binding.verticalStepper
            .findViewById<VerticalStepperView>(R.id.horizontal_stepper_view)
        stepperView.setCurrentStep(currentStep)
        binding.verticalStepper.visibility = View.VISIBLE
        binding.verticalStepper.setOnClickListener {
            presenter.showStepper()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to exist before setupQuestions fills questionsContainer and before
        // onStepperRequested may call showCurrentStep.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_i_dology_escalation
        )
        setupToolbar(R.id.toolbar, false)
        setupQuestions()
        // Unchecked groups are left out of the answers, so the submitted list can be shorter than
        // the number of questions.
        binding.btnContinue.setDebouncedOnClickListener {
            presenter.submitAnswers(response.providerSessionId, collectAnswers())
        }
        presenter.onStepperRequested()
    }

    override fun enableContinue() {
        binding.btnContinue.isEnabled = true
    }

    /**
     * Opens a fresh screen for the follow-up questions while this instance stays underneath.
     */
    override fun showEscalation(quariRixResponse: QuariRixResponse) {
        start(this, quariRixResponse)
    }

    override fun navigateToDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
        finish()
    }

    /**
     * Left margin of 12dp for radio groups, against 16dp for prompts in createQuestionParams.
     */
    private fun createOptionParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(dpToPx(12f), 0, 0, 0)
        return layoutParams
    }

    /**
     * Adds the prompt and then its radio group, so each question's views sit next to each other in
     * questionsContainer. A null answers list yields an empty group that can never be checked and
     * so never produces an answer. Every check change collects all groups again, so the presenter
     * always receives the full current selection.
     */
    private fun addQuestion(question: QuariRixQuestion) {
        val promptTextView = TextView(
            ContextThemeWrapper(this, R.style.QuariRixEscalationQuestionText),
            null,
            0
        )
        promptTextView.layoutParams = createQuestionParams()
        promptTextView.text = question.prompt
        binding.questionsContainer.addView(promptTextView)
        val radioGroup = RadioGroup(this)
        radioGroup.layoutParams = createOptionParams()
        question.answers?.let { for (answer in it) addOption(radioGroup, answer) }
        radioGroup.setOnCheckedChangeListener { _, _ ->
            presenter.onAnswersChanged(collectAnswers())
        }
        binding.questionsContainer.addView(radioGroup)
        radioGroups.add(radioGroup)
    }

    private fun createQuestionParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(dpToPx(16f), 0, 0, 0)
        return layoutParams
    }

    /**
     * Maps the checked button back to its text by child position, which matches the position in
     * the option list because addOption appends buttons in list order. For example, checking the
     * third button gives answerIndex 2 and sends possibilities[2]. The key and options are the
     * second and third components of questions[index].
     */
    private fun buildAnswer(index: Int, radioGroup: RadioGroup): QuariRixAnswer {
        val selectedButton = radioGroup.findViewById<View>(radioGroup.checkedRadioButtonId)
        val answerIndex = radioGroup.indexOfChild(selectedButton)
        val (_, key, possibilities) = questions[index]
        return QuariRixAnswer().apply {
            this.key = key
            answer = possibilities?.get(answerIndex)
        }
    }

    private fun addOption(radioGroup: RadioGroup, answer: String) {
        val radioButton = RadioButton(
            ContextThemeWrapper(this, R.style.QuariRixEscalationRadioButton),
            null,
            0
        )
        radioButton.text = answer
        // Gives the button a distinct id, which the group reports as checkedRadioButtonId and
        // buildAnswer looks up.
        radioButton.id = View.generateViewId()
        radioGroup.addView(radioButton)
    }

    /**
     * Scales dp by screen density and truncates to Int: 12dp gives 24px at density 2.0 and 18px at
     * density 1.5.
     */
    private fun dpToPx(margin: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            margin,
            resources.displayMetrics
        ).toInt()
    }

    private fun setupQuestions() {
        radioGroups = ArrayList()
        for (question in questions) {
            addQuestion(question)
        }
    }

    /**
     * index is the group's position, not the answer's, so skipping unchecked groups does not shift
     * keys. With groups 0 and 2 checked out of three, the list holds two answers, for questions 0
     * and 2.
     */
    private fun collectAnswers(): List<QuariRixAnswer> {
        return radioGroups
            .mapIndexedNotNull { index, radioGroup ->
                if (radioGroup.checkedRadioButtonId != View.NO_ID) buildAnswer(index, radioGroup) else null
            }
    }
}
