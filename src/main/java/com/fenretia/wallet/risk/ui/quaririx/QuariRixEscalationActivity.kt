/*
 * Shows multiple-choice identity questions read from the launching intent and returns the outcome
 * to its caller as a result code. Each question becomes a themed TextView and a RadioGroupView in
 * contentLayout. radioGroups is kept in the same order as questions, so a group's position
 * identifies its question. Each selection change sends the current answers to the presenter, and
 * submit sends them with the provider session id. A further round of questions starts another
 * instance of this screen through resultLauncher, and that instance's result code comes back
 * through the presenter to showError.
 */
package com.fenretia.wallet.risk.ui.quaririx

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.widget.TextViewCompat
import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import com.fenretia.wallet.components.radiobutton.RadioGroupView
import com.fenretia.wallet.components.radiobutton.RadioLabelView
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswer
import com.fenretia.wallet.risk.databinding.ActivityQuariRixEscalationBinding
import app.resources2.ColorResources
import quaririx.ui.QuaririxUiModel
import app.auth3.NextStep
import app.resources3.ExtraResourceIds
import app.resources3.ViewIds
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import activityresult.bindContentView
class QuariRixEscalationActivity : BaseQuariRixEscalationActivity<QuaririxQuestionView, QuariRixEscalationContract>(),
    QuaririxQuestionView {

    private lateinit var binding: ActivityQuariRixEscalationBinding

    /**
     * Read lazily and first touched through questions in addQuestions during onCreate, so a
     * missing extra throws IllegalArgumentException there.
     */
    private val quaririxData: QuaririxUiModel by lazy { readQuaririxDataFromIntent() }
    private val questions: List<QuariRixQuestion> by lazy { loadQuestions() }

    /**
     * Filled by addQuestions in question order; collectAnswers looks up each group's question by
     * its index, so both lists must stay aligned.
     */
    private lateinit var radioGroups: MutableList<RadioGroupView>

    override val presenterClass: Class<QuariRixEscalationContract> = QuariRixEscalationContract::class.java

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onActivityResultReceived(result)
    }

    override val nextStep: NextStep get() {
        return NextStep.PIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityQuariRixEscalationBinding::inflate)

        setupToolbar(ViewIds.quaririxEscalationTitle, false)

        addQuestions()

        binding.button.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    override fun showQuaririxData(quaririxData: QuaririxUiModel) {
        val intent = constructIntentWithQuariRixResponse(
            context = this,
            quaririxData = quaririxData,
        )
        resultLauncher.launch(intent)
    }

    /**
     * Sets the given code as the activity result and closes; pass, fail and nested-screen outcomes
     * all arrive here.
     */
    override fun showError(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * Only enables the button; nothing here disables it again.
     */
    override fun showSubmitEnabled() {
        binding.button.setIsEnabled(true)
    }

    private fun addQuestions() {
        radioGroups = arrayListOf()
        questions.forEach {
            addQuestionViews(question = it)
        }
    }

    private fun addQuestionViews(question: QuariRixQuestion) {
        val context = ContextThemeWrapper(this, ExtraResourceIds.questionTheme)

        val questionView = TextView(context).apply {
            layoutParams = createQuestionLayoutParams()
            text = question.prompt
            TextViewCompat.setTextAppearance(
                this,
                getThemeStyleResId(this@QuariRixEscalationActivity, ColorResources.questionTextAppearance),
            )
            setTextColor(getThemeColor(context, ColorResources.questionTextColor))
        }
        binding.contentLayout.addView(questionView)

        val radioGroup = RadioGroupView(this)
        // A question with null answers gets an empty group that can never be checked, so
        // collectAnswers always leaves it out.
        question.answers?.forEach {
            radioGroup.addRadioOption(answer = it)
        }

        radioGroup.setOnCheckedChangeListener {
            onAnswerChecked()
        }

        binding.contentLayout.addView(radioGroup)
        radioGroups.add(radioGroup)
    }

    private fun RadioGroupView.addRadioOption(answer: String) {
        val radioButton = RadioLabelView(this@QuariRixEscalationActivity).apply {
            setText(answer)
            // A fresh id per button lets buildAnswer find the checked one with findViewById.
            id = View.generateViewId()
        }
        addView(radioButton)
    }

    private fun createQuestionLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(dpToPx(margin = 16f), 0, 0, 0)
        }
    }

    private fun dpToPx(margin: Float): Int {
        // Scales by display density and truncates with toInt, so 16dp at density 1.5 gives 24px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            margin,
            resources.displayMetrics,
        ).toInt()
    }

    private fun onAnswerChecked() {
        presenter.showAnswers(collectAnswers())
    }

    private fun collectAnswers(): List<QuariRixAnswer> {
        // Unchecked groups report -1 and are dropped, but withIndex runs first so kept entries
        // keep their question position; if the first and third groups are answered, indexes 0 and
        // 2 remain.
        val checkedButtons = radioGroups.withIndex().filter { it.value.getCheckedRadioButtonId() != -1 }
        return checkedButtons.map { (index, view) ->
            buildAnswer(index, view)
        }
    }

    private fun buildAnswer(index: Int, view: RadioGroupView): QuariRixAnswer {
        val checkedRadio: View = view.findViewById(view.getCheckedRadioButtonId())
        // The child position indexes question.answers, which holds because addRadioOption adds one
        // child per answer in list order; the second button yields answers[1].
        val indexOfChild = view.indexOfChild(checkedRadio)
        val question = questions[index]
        return QuariRixAnswer(
            question.key,
            question.answers?.get(indexOfChild),
        )
    }

    private fun loadQuestions(): List<QuariRixQuestion> {
        return quaririxData.questions
    }

    private fun readQuaririxDataFromIntent(): QuaririxUiModel {
        val intent = intent
        // The key must match the one used in constructIntentWithQuariRixResponse.
        return IntentCompat.getParcelableExtra(intent, "i_dology_response_extra", QuaririxUiModel::class.java)
            ?: throw IllegalArgumentException("Provided QuaririxData can not be null.")
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        presenter.onActivityResult(result)
    }

    private fun onSubmitClicked(view: View) {
        // Sends whatever is currently checked; the button is enabled only after the presenter has
        // seen three answers.
        presenter.showProviderQuestions(quaririxData.providerSessionId, collectAnswers())
    }

    companion object {

        fun constructIntentWithQuariRixResponse(context: Context, quaririxData: QuaririxUiModel): Intent {
            return Intent(context, QuariRixEscalationActivity::class.java)
                .also { it.putExtra("i_dology_response_extra", quaririxData) }
        }
    }
}
