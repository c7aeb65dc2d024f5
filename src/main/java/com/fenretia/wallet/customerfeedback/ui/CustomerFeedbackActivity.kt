/*
 * Hosts a customer-feedback flow in one container, showing either a survey fragment or a message
 * fragment in place of the other. The presenter chooses the screen through the view callbacks
 * showSurvey, deliverMessage and showThankYou, after init is called from onCreate. The metrics and
 * survey info reach the activity as parcelable extras packed by start. A custom back handler sends
 * back presses on the survey to the presenter and closes the screen from anywhere else.
 */
package com.fenretia.wallet.customerfeedback.ui

import presenter.injection.BaseActivity2 as MvpActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.customerfeedback.R
import com.fenretia.wallet.customerfeedback.databinding.ActivityCustomerFeedbackBinding
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.feedback.domain.CustomerSatisfactionMetrics
import app.feedback.domain.SurveyInfo
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessageFragment as MessageFragment
import app.resources2.ColorResources
import com.fenretia.wallet.customerfeedback.internal.ui.rate.CustomerFeedbackRateFragment as CustomerSurveyFragment
import app.ui.util.getThemeColor
import app.feedback.ui.CustomerFeedbackPresenter
import app.feedback.ui.CustomerFeedbackView
import app.messages2.MessageUiModel
import utils.parcelableExtra
import app.ui.extensions.inflateBinding as viewBinding

class CustomerFeedbackActivity :
        MvpActivity<CustomerFeedbackView, CustomerFeedbackPresenter>(),
        CustomerFeedbackView,
        CustomerSurveyFragment.FragmentCallback,
        MessageFragment.ResultScreenDismissListener {

    /**
     * Both extras are read lazily, on first use by showSurvey or the back handler, under the same
     * keys that start writes.
     */
    private val satisfactionMetrics by lazy { parcelableExtra<CustomerSatisfactionMetrics>(KEY_CUSTOMER_SATISFACTION_METRICS) }
    private val surveyInfo by lazy { parcelableExtra<SurveyInfo>(KEY_SURVEY_INFO) }

    private lateinit var binding: ActivityCustomerFeedbackBinding

    override val viewModelClass: Class<CustomerFeedbackPresenter> = CustomerFeedbackPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupToolbar, which reads the toolbar view's id from it.
        binding = viewBinding(ActivityCustomerFeedbackBinding::inflate)

        setupToolbar()
        registerBackHandler()

        // Called last, so the container and back handler are ready for any fragment the presenter
        // asks to show.
        presenter.init()
    }

    val requiredAuthType: AuthType
        get() = AuthType.PIN

    fun closeScreen() {
        finish()
    }

    // The survey was dismissed with back; the screen closes at once.
    override fun showThankYou() {
        closeScreen()
    }

    // The message screen was dismissed; nothing follows it, so the screen closes.
    override fun onResultScreenDismissed() {
        closeScreen()
    }

    override fun deliverMessage(messageUiModel: MessageUiModel) {
        showFragment(MessageFragment.newInstance(messageUiModel))
    }

    override fun showSurvey() {
        showFragment(CustomerSurveyFragment.newInstance(satisfactionMetrics, surveyInfo))
    }

    private fun setupToolbar() {
        initToolbar(binding.toolbarLayout.toolbar.id, true)
        // The empty title leaves only the tinted close icon in the toolbar.
        setTitle("")
        setUpToolbarIconWithTintColor(
                com.fenretia.wallet.gui.components.R.drawable.ic_close_template,
                getThemeColor(this, ColorResources.toolbarIconColor)
        )
    }

    private fun registerBackHandler() {
        // Bound to this activity's lifecycle, the callback takes over every back press, so the
        // system never finishes the activity on its own.
        onBackPressedDispatcher.addCallback(this) {
            // This relies on at least one fragment having been shown, since last() throws on an
            // empty list; the most recently added fragment decides the branch.
            when (supportFragmentManager.fragments.last()) {
                is CustomerSurveyFragment -> {
                    // The presenter receives the survey id and decides what follows, for example
                    // calling showThankYou.
                    presenter.onBackPressed(surveyInfo.surveyId)
                }
                else -> closeScreen()
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // replace swaps whatever sits in fragmentContainer and adds no back-stack entry, so back
        // never pops fragments; commitNow runs synchronously, so the back handler sees the new
        // fragment immediately.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
    }

    companion object {
        private const val KEY_CUSTOMER_SATISFACTION_METRICS = "KEY_CUSTOMER_SATISFACTION_METRICS"
        private const val KEY_SURVEY_INFO = "KEY_SURVEY_INFO"

        @JvmStatic
        fun start(from: Context, customerSatisfactionMetrics: CustomerSatisfactionMetrics, surveyInfo: SurveyInfo) {
            val intent = Intent(from, CustomerFeedbackActivity::class.java).apply {
                putExtras(
                        bundleOf(
                                KEY_CUSTOMER_SATISFACTION_METRICS to customerSatisfactionMetrics,
                                KEY_SURVEY_INFO to surveyInfo
                        )
                )
                // With CLEAR_TOP and SINGLE_TOP together, an existing instance in the task is
                // brought forward with the activities above it cleared, instead of a second
                // instance being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            from.startActivity(intent)
        }
    }
}
