/*
 * Shows the US limits options screen: a list of limit options, the current limit in a footer, a
 * disclaimer with a link and skeleton placeholders while loading. The activity is the view for a
 * presenter of type UsLimitsOptionsListener. The presenter decides what to show and calls back
 * through the UsLimitsOptionsView methods, and the activity forwards option taps, disclaimer
 * clicks and dialog outcomes back to it. An integer passed under "RESULT_EXTRA" is set as the
 * default activity result on creation and is handed to the presenter when the unlimited-account
 * dialog is confirmed or cancelled.
 */
package com.fenretia.wallet.risk.ui.uslimits

import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.risk.databinding.ActivityUsLimitsOptionsBinding
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsIdVerificationActivity
import com.fenretia.wallet.risk.ui.uslimits.adapter.UsLimitsOptionsAdapter
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.VerifyBankAccountListActivity
import dialog.listener.DialogCancelListener
import dialog.listener.PositiveButtonListener
import formatting.highlightSubstring
import javax.inject.Inject
import legal.LegalDisclosure
import app.limits.model.LimitChangeType
import app.resources3.ResourceIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.limits.uslimits.UsLimitsListUiModel
import app.limits.uslimits.UsLimitOptionUiModel as UsLimitsOptionUiModel
import welsavik.WebNavigator as WebViewFlow

internal class UsLimitsOptionsActivity :
    UsLimitsComponentActivity<UsLimitsOptionsView, UsLimitsOptionsListener>(),
    UsLimitsOptionsView,
    PositiveButtonListener,
    DialogCancelListener {

    companion object {
        @JvmStatic
        fun getForResultIntent(from: Context): Intent {
            return Intent(from, UsLimitsOptionsActivity::class.java)
        }

        @JvmStatic
        fun start(from: Context) {
            from.startActivity(Intent(from, UsLimitsOptionsActivity::class.java))
        }

        /**
         * Starts the screen with extra intent flags and stores result under "RESULT_EXTRA", which
         * resultExtra reads back. It uses startActivity, so the caller receives no result through
         * this path.
         */
        @JvmStatic
        fun startWithFlagsAndAppliedResult(
            from: Context,
            flags: Int,
            result: Int
        ) {
            from.startActivity(
                Intent(from, UsLimitsOptionsActivity::class.java).apply {
                    addFlags(flags)

                    putExtra("RESULT_EXTRA", result)
                }
            )
        }
    }

    @Inject
    lateinit var webViewFlow: WebViewFlow

    private lateinit var binding: ActivityUsLimitsOptionsBinding

    private val adapter = UsLimitsOptionsAdapter(::onOptionSelected)

    /**
     * Read lazily from the launching intent. It falls back to 0, which matches
     * Activity.RESULT_CANCELED, when the screen was opened through start, getForResultIntent or
     * the contract, since those put no extra.
     */
    private val resultExtra by lazy {
        intent.getIntExtra(
            "RESULT_EXTRA",
            0
        )
    }

    /**
     * Tells the base class which presenter type to provide as presenter.
     */
    override val presenterClass: Class<UsLimitsOptionsListener> = UsLimitsOptionsListener::class.java

    private fun onOptionSelected(usLimitsOption: UsLimitsOptionUiModel) {
        presenter.onOptionSelected(usLimitsOption)
    }

    /**
     * Needs to stay in this order: binding must be inflated before setupRecyclerView reads
     * binding.recyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityUsLimitsOptionsBinding::inflate)
        setupRecyclerView()
        // Sets the default result up front so that leaving early, for example with back, still
        // returns resultExtra. showLimitsCancelled later replaces it with RESULT_OK.
        setResult(resultExtra)

        setupToolbar(ComponentResources.id.toolbar, true)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter is asked again after returning from the bank or ID
        // verification screens.
        presenter.onStart()
    }

    override fun navigateToBankVerification(usLimitsOption: UsLimitsOptionUiModel) {
        VerifyBankAccountListActivity.start(this)
    }

    /**
     * Passes the option's accepted ID types and primary ID value to the ID verification screen,
     * which is started for a result.
     */
    override fun navigateToIdUpload(usLimitsOption: UsLimitsOptionUiModel) {
        UsIdVerificationActivity.startForResult(
            this,
            usLimitsOption.validTypes,
            usLimitsOption.primaryIdValue
        )
    }

    override fun openAgreement(agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(
            this,
            agreementUrl,
            getString(ResourceIds.generic_name_back_button)
        )
    }

    override fun openLink(link: String) {
        startImplicitIntent(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            ), this
        )
    }

    /**
     * Reports RESULT_OK before closing, overriding the default set in onCreate.
     */
    override fun showLimitsCancelled() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showUnlimitedAccount() {
        // Dialog id 1 registers this activity for both the primary button and cancel. Both
        // onPositiveClick and onCancelled respond the same way without checking the id.
        MessageDialogFragment.Builder(1)
            .withTitle(getString(ResourceIds.limits_us_unlimited_account_enabled_title))
            .withDescription("")
            .withImageId(ComponentResources.drawable.ic_il_success)
            .withPrimaryButtonText(getString(ComponentResources.string.continue_button))
            .withPrimaryListenerActivity(this)
            .withCancelListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Fills limit into the footer string and highlights that same text inside it. For example, a
     * limit of "$500" is emphasised wherever it appears in the formatted sentence.
     */
    override fun showCurrentLimit(limit: String) {
        binding.footerText.setText(
            highlightSubstring(getString(ResourceIds.limits_us_current_limit, limit), limit)
        )
    }

    override fun showLimitsIncreased() {
        finish()
    }

    /**
     * The base class is told this screen uses PIN as its authentication step.
     */
    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun showKycRequired() {
        // Dialog id 2 sets no positive or cancel listener, so closing it does not reach
        // onPositiveClick or onCancelled.
        MessageDialogFragment.Builder(2)
            .withTitle(getString(ComponentResources.string.resilience_message_screen_title))
            .withDescription(getString(ComponentResources.string.resilience_message_screen_message))
            .withImageType(com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_no_internet)
            .withStatusBarColor(getThemeColor(ColorResources.statusBarColor))
            .withPrimaryButtonText(getString(ResourceIds.resilience_primary_button))
            .withPrimaryButtonDismissal(true)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * The four skeletons and contentLayout are always toggled as opposites; hideLoading reverses
     * exactly these visibilities.
     */
    override fun showLoading() {
        with(binding) {
            firstSkeleton.visibility = View.VISIBLE
            secondSkeleton.visibility = View.VISIBLE
            fourthSkeleton.visibility = View.VISIBLE
            thirdSkeleton.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        with(binding) {
            firstSkeleton.visibility = View.GONE
            secondSkeleton.visibility = View.GONE
            fourthSkeleton.visibility = View.GONE
            thirdSkeleton.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
        }
    }

    override fun showLimitsContent() {
        // The same link text is inserted into the disclaimer sentence and passed as the substring
        // that becomes clickable. Tapping it notifies the presenter through onDisclaimerClick.
        val link = getString(ResourceIds.limits_us_disclaimer_link)
        binding.disclaimerView.setDisclaimerLinkWithListener(
            getString(
                ResourceIds.limits_us_disclaimer,
                link
            ),
            link
        ) { onDisclaimerClick(link) }
    }

    override fun showOptions(usLimitsOptions: List<UsLimitsListUiModel>) {
        adapter.submitData(usLimitsOptions)
    }

    /**
     * Confirming the dialog and dismissing it give the same outcome: the presenter receives
     * resultExtra.
     */
    override fun onPositiveClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onPredefinedResult(resultExtra)
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onPredefinedResult(resultExtra)
    }

    private fun onDisclaimerClick(markup: String) {
        presenter.onIncreaseLimitsInfoClicked()
    }

    /**
     * Launch contract for callers. It takes no input, and the returned result is turned into a
     * LimitChangeType by UsLimitsResultParser.
     */
    class UsLimitsOptionsContract : ParsingResultContract<Unit, LimitChangeType>(
        UsLimitsResultParser()
    ) {

        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, UsLimitsOptionsActivity::class.java)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Lays the options out as a vertical list backed by the adapter, whose item taps go to
            // presenter.onOptionSelected.
            layoutManager = LinearLayoutManager(this@UsLimitsOptionsActivity)
            adapter = this@UsLimitsOptionsActivity.adapter
        }
    }
}
