/*
 * Runs the amount-entry screen for one withdrawal option as the passive view of an MVP pair. User
 * events go to WithdrawOptionPresenter, and the presenter drives the screen back through the
 * WithdrawOptionView methods. The option comes in as an intent extra set by start. It is handed to
 * the presenter in onCreate and comes back through setWithdrawOption, which supplies what submit
 * sends. showPreview opens the confirmation screen, whose result returns through
 * confirmationLauncher to the presenter, while status outcomes open WithdrawStatusActivity.
 */
package com.fenretia.wallet.withdraw.ui.option

import Resources2.Ids
import Resources2.Menus
import Resources2.StringResources

import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import activityresult.parseDecimal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.annotation.DrawableRes
import androidx.core.os.ConfigurationCompat

import annotations.MethodMarker

import app.auth3.NextStep
import app.balance3.MeltaRioUiModel
import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import app.image.setOnTextChangedListener
import app.withdraw.WithdrawOption
import app.withdraw.WithdrawSuccess

import balance.ui2.MeltaRioRenderer

import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawOptionBinding
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawalConfirmationActivity
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity

import javax.inject.Inject

import withdraw.preview.WithdrawPreviewUiModel

internal class WithdrawOptionActivity :
    WithdrawOptionActivityBase<WithdrawOptionView, WithdrawOptionPresenter>(),
    WithdrawOptionView {

    /**
     * Assigned in onCreate before the presenter is first told about the view; view methods called
     * before that would throw because the lateinit is unset.
     */
    private lateinit var binding: ActivityWithdrawOptionBinding

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, as
     * the Activity Result API requires; the result is asserted non-null and passed straight to the
     * presenter.
     */
    private val confirmationLauncher =
        registerForActivityResult(WithdrawalConfirmationActivity.WithdrawalConfirmationContract()) { result ->
            presenter.onConfirmationResult(result!!)
        }

    /**
     * Null until the presenter calls setWithdrawOption from onViewCreated; a submit while it is
     * still null is logged by the presenter and ignored.
     */
    private var withdrawOption: WithdrawOption? = null

    @Inject
    lateinit var meltaRioFlow: MeltaRioRenderer

    override val presenterClass: Class<WithdrawOptionPresenter> = WithdrawOptionPresenter::class.java
    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * Reads the option from the launching intent on every access and throws
     * IllegalArgumentException if the extra is absent, so the screen must be opened through start.
     */
    private val withdrawOptionExtra: WithdrawOption
        get() = requireNotNull(getOptionalParcelableExtra(WITHDRAW_OPTION_EXTRA))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityWithdrawOptionBinding::inflate)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar.id, true)
        bindListeners()

        // Called last so the binding and listeners exist before the presenter pushes title, icon,
        // currency and limits to the view.
        presenter.onViewCreated(withdrawOptionExtra)
    }

    private fun bindListeners() {
        binding.amountInput.amountView.setOnTextChangedListener { presenter.onAmountChanged(it) }
        binding.actionButton.setOnClickListener {
            submitWithdrawal()
        }
    }

    /**
     * Gathers what the presenter checks in order: the parsed amount, which is null when the text
     * does not parse; the stored option; and the language of the first configured locale, which is
     * null when no locale is found.
     */
    private fun submitWithdrawal() {
        val amount = binding.amountInput.amountView.text.toString().parseDecimal()
        val languageCode = ConfigurationCompat.getLocales(resources.configuration).get(0)?.language
        presenter.onSubmit(amount, withdrawOption, languageCode)
    }

    override fun setDecimalPlaces(decimalPlaces: Int) {
        binding.amountInput.amountView.addFilter(DecimalInputFilter(10, decimalPlaces))
    }

    override fun setIcon(@DrawableRes icon: Int) {
        binding.statusImage.setImageResource(icon)
    }

    override fun setHint(hint: String) {
        binding.amountInput.setHint(hint)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.actionButton.setIsEnabled(isEnabled)
    }

    /**
     * Used for a non-blank amount outside the limits: the field switches to its non-enabled
     * colours and the right helper text names the allowed range.
     */
    override fun showHelperText(minLimit: String, maxLimit: String) {
        with(binding.amountInput) {
            applyEnabledColors(false)
            setHelperTextRight(getString(StringResources.future_limit, minLimit, maxLimit))
        }
    }

    /**
     * Every status screen opened from here gets exactly one next best action, GO_HOME in all cases
     * except additional details.
     */
    override fun showWithdrawSuccess(withdrawSuccessDomainModel: WithdrawSuccess?) {
        WithdrawStatusActivity.startForSuccess(
            from = this,
            withdrawSuccessDomainModel = withdrawSuccessDomainModel,
            nextBestActions = listOf(
                WithdrawNextBestAction(
                    key = WithdrawAction.GO_HOME
                )
            )
        )
    }

    override fun showPreview(previewData: WithdrawPreviewUiModel) {
        confirmationLauncher.launch(WithdrawalConfirmationActivity.WithdrawalConfirmationContract.Input(previewData))
    }

    /**
     * Handles only the item inflated by onCreateOptionsMenu, asking the presenter to map the
     * ineligible balances, which come back through showMeltaRio.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == Ids.balance_additional_currency_menu_item_id) {
            presenter.onMenuOptionSelected(withdrawOptionExtra)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The menu appears only when the option has ineligible balances; with an empty list no item is
     * added.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (withdrawOptionExtra.ineligibleBalances.isEmpty()) {
            super.onCreateOptionsMenu(menu)
        } else {
            menuInflater.inflate(Menus.withdraw_option_menu, menu)
            true
        }
    }

    override fun showPayeeDetailsMismatch() {
        WithdrawStatusActivity.startForPayeeDetailsDoesNotMatch(
            from = this,
            nextBestActions = listOf(
                WithdrawNextBestAction(
                    key = WithdrawAction.GO_HOME
                )
            )
        )
    }

    /**
     * Restores the enabled colours that showHelperText turned off, for a blank or valid amount.
     */
    override fun showAmountLimits(minLimit: String, maxLimit: String) {
        binding.amountInput.applyEnabledColors(true)
    }

    override fun clearAmount() {
        binding.amountInput.setAmount(null)
    }

    override fun showBalance(balance: String) {
        binding.amountInput.setHelperTextLeft(getString(StringResources.balance_helper_text, balance))
    }

    override fun showCurrency(currency: String) {
        with(binding.amountInput) {
            setCurrencyText(currency)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(currency))
        }
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun showFailure(localizedErrorMessage: String?) {
        WithdrawStatusActivity.startForFailure(
            from = this,
            localizedErrorMessage = localizedErrorMessage,
            nextBestActions = listOf(
                WithdrawNextBestAction(
                    key = WithdrawAction.GO_HOME
                )
            )
        )
    }

    override fun showMeltaRio(meltaRioUiModel: MeltaRioUiModel) {
        meltaRioFlow.render(
            context = this,
            meltaRioUiModel = meltaRioUiModel
        )
    }

    override fun showAdditionalDetailsRequired() {
        WithdrawStatusActivity.startForAdditionalDetailsRequired(
            from = this,
            nextBestActions = listOf(
                WithdrawNextBestAction(
                    key = WithdrawAction.GO_TO_SKRILL
                )
            )
        )
    }

    /**
     * Stores the option for submitWithdrawal; the presenter passes the same option it received
     * from the extra.
     */
    override fun setWithdrawOption(withdrawOption: WithdrawOption) {
        this.withdrawOption = withdrawOption
    }

    companion object {
        private const val WITHDRAW_OPTION_EXTRA =
            "WITHDRAW_OPTION_EXTRA"

        /**
         * Puts the option under WITHDRAW_OPTION_EXTRA, the key withdrawOptionExtra reads back.
         */
        @MethodMarker
        fun start(
            from: Activity,
            withdrawOption: WithdrawOption
        ) {
            from.startActivity(
                Intent(from, WithdrawOptionActivity::class.java)
                    .putExtra(
                        WITHDRAW_OPTION_EXTRA,
                        withdrawOption
                    )
            )
        }
    }
}
