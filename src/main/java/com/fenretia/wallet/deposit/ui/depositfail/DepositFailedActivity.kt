/*
 * Shows the screen after a failed deposit and reports the user's choice back to the screen that
 * opened it. Callers start it through StartContract, which packs an Input into intent extras. The
 * activity reads those extras lazily and hands them to the presenter in onCreate. The presenter
 * answers with either showDefaultActions or renderSuggestedActions, and each builds one, two or
 * three buttons whose clicks go back to the presenter. The navigation methods then finish with a
 * numeric result code, which DepositFailedResultParser turns into a DepositFailedAction for the
 * caller.
 */
package com.fenretia.wallet.deposit.ui.depositfail

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import app.actions.model.ButtonTextSet
import app.actions.model.DialogButtonsConfig
import app.actions.model.PaymentFailureType
import app.auth3.NextStep
import app.res3.StringIds
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.SingleButtonConfig as SingleButton
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.ThreeButtonConfig as ThreeButtons
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.TwoButtonConfig as TwoButtons
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R as ComponentResources
import deposit6.DepositInstrument2
import deposit6.SuggestedActions
import ui.binding.MessageViewBinding

/**
 * The presenter calls the view methods here. Each navigation method sets a result code and
 * finishes, and each code must match a branch in DepositFailedResultParser.parseResult or the
 * caller receives NoAction.
 */
class DepositFailedActivity : DepositFailedActivityBase<DepositFailedView, DepositFailedPresenterContract>(), DepositFailedView {

    override val presenterClass: Class<DepositFailedPresenterContract> = DepositFailedPresenterContract::class.java

    /**
     * Each of these lazy fields reads its intent extra on first access, so none is read before the
     * activity's intent is available. Missing extras fall back to the defaults in the companion
     * readers.
     */
    private val screenTitle: String? by lazy { readTitle() }
    private val canTryAgain: Boolean by lazy { readCanTryAgain() }
    private val canTryAnotherWay: Boolean by lazy { readCanTryAnotherWay() }
    private val messageResId: Int by lazy { readMessageResId() }
    private val localizedErrorMessage: String? by lazy { readLocalizedErrorMessage() }
    private val suggestedActions: SuggestedActions? by lazy { readSuggestedActions() }
    private val currencyId: String? by lazy { readCurrencyId() }
    private val amount: String? by lazy { readAmount() }
    private val gamblingPurpose: Boolean by lazy { readGamblingPurpose() }

    /**
     * This is assigned only in showDefaultActions. It is read by the default, retry and cancel
     * button listeners, which only showDefaultActions installs, so it is set before any of them
     * can fire.
     */
    private lateinit var state: PaymentFailureType

    private lateinit var binding: MessageViewBinding


    override fun getFlowType() = NextStep.PIN

    /**
     * The back callback is registered before any view work, so back presses go to the presenter
     * rather than finishing the activity directly. The binding is assigned before the presenter is
     * notified, so any render callback that touches the binding finds it initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = bindContentView(MessageViewBinding::inflate)
        // Reading these three lazy fields here is what first pulls them from the intent.
        presenter.onFailureStateLoaded(canTryAgain, canTryAnotherWay, suggestedActions)
    }

    /**
     * Both render paths call this. The description prefers the server-localised message and falls
     * back to the string resource. For example, a null localizedErrorMessage with no
     * EXTRA_MESSAGE_RES_ID extra shows StringIds.GENERIC_ERROR. The title is only set when the
     * extra exists.
     */
    private fun renderHeader() = with(binding) {
        with(messageView.imageWithDescriptionView) {
            screenTitle?.let { setTitle(it) }
            setDescription(localizedErrorMessage ?: getString(messageResId))
            setImageType(ImageWithDescriptionView.ImageType.MASCOT)
            setImage(ComponentResources.drawable.ic_mascot_trn_failure)
        }
    }

    override fun closeScreen() {
        // The parser maps code 20 to GoToHome.
        setResult(20)
        finish()
    }

    /**
     * The parser maps code 21 to TryWithSuggestedAction. The chosen instrument is attached under
     * the parser's own key via packageExtras, so both sides agree on that key.
     */
    override fun navigateToNextBestAction(nextBestAction: DepositInstrument2) {
        setResult(
            21,
            Intent().putExtras(
                bundleOf(*nextBestAction.let { DepositFailedResultParser.packageExtras(it) })
            ))
        finish()
    }

    override fun navigateBackToDeposit() {
        // The parser maps code 17 to TryAgain.
        setResult(17)
        finish()
    }

    override fun showTryAnotherWay() {
        // The parser maps code 19 to TryAnotherWay.
        setResult(19)
        finish()
    }

    /**
     * The state is stored before the buttons are built so that their listeners can pass it back.
     * Button texts come from string resource ids here.
     */
    override fun showDefaultActions(defaultActionsUiModel: ButtonTextSet, state: PaymentFailureType) {
        this.state = state
        renderHeader()
        val buttonConfig = when (defaultActionsUiModel) {
            is ButtonTextSet.OnlyPrimary -> buildSingleAction(defaultActionsUiModel)
            is ButtonTextSet.PrimaryAndSecondary -> buildDualAction(defaultActionsUiModel)
        }
        binding.messageView.buttonGroup.setButtonGroupType(buttonConfig)
    }

    /**
     * Unlike the default path, the button texts here are already strings, and each button sends
     * its own action to the presenter together with the deposit context.
     */
    override fun renderSuggestedActions(suggestedActionsUiModel: DialogButtonsConfig) {
        renderHeader()
        val buttonConfig = when (suggestedActionsUiModel) {
            is DialogButtonsConfig.OnlyPrimary -> buildSuggestedActionOne(suggestedActionsUiModel)
            is DialogButtonsConfig.PrimaryAndSecondary -> buildSuggestedActionTwo(suggestedActionsUiModel)
            is DialogButtonsConfig.PrimarySecondaryAndText -> buildSuggestedActionThree(suggestedActionsUiModel)
        }
        binding.messageView.buttonGroup.setButtonGroupType(buttonConfig)
    }

    /**
     * This passes the stored failure state back rather than a fixed action, so the presenter
     * decides what a retry means.
     */
    private fun onDefaultActionClick(view: View) {
        presenter.onStateSelected(state)
    }

    /**
     * A missing currency or amount extra is sent as an empty string, not null.
     */
    private fun onSuggestedActionOneClick(view: View, config: DialogButtonsConfig.OnlyPrimary) =
        config.primaryButtonConfig.action.let { presenter.onActionClicked(
            action = it,
            currencyId = currencyId.orEmpty(),
            amount = amount.orEmpty(),
            isGamblingPurpose = gamblingPurpose
        ) }

    /**
     * This behaves the same as the single default button: both report the stored state.
     */
    private fun onRetryClick(view: View) {
        presenter.onStateSelected(state)
    }

    /**
     * This is the secondary button of the two-button default layout.
     */
    private fun onCancelClick(view: View) {
        presenter.onCancelClicked()
    }

    private fun onSuggestedActionTwoClick(view: View, config: DialogButtonsConfig.PrimaryAndSecondary) =
        config.primaryButtonConfig.action.let { presenter.onActionClicked(
            action = it,
            currencyId = currencyId.orEmpty(),
            amount = amount.orEmpty(),
            isGamblingPurpose = gamblingPurpose
        ) }

    private fun onSuggestedActionTwoSecondaryClick(view: View, config: DialogButtonsConfig.PrimaryAndSecondary) =
        config.secondaryButtonConfig.action.let { presenter.onActionClicked(
            action = it,
            currencyId = currencyId.orEmpty(),
            amount = amount.orEmpty(),
            isGamblingPurpose = gamblingPurpose
        ) }

    private fun onSuggestedActionThreeClick(view: View, config: DialogButtonsConfig.PrimarySecondaryAndText) =
        config.primaryButtonConfig.action.let { presenter.onActionClicked(
            action = it,
            currencyId = currencyId.orEmpty(),
            amount = amount.orEmpty(),
            isGamblingPurpose = gamblingPurpose
        ) }

    private fun onSuggestedActionThreeSecondaryClick(view: View, config: DialogButtonsConfig.PrimarySecondaryAndText) =
        config.secondaryButtonConfig.action.let { presenter.onActionClicked(
            action = it,
            currencyId = currencyId.orEmpty(),
            amount = amount.orEmpty(),
            isGamblingPurpose = gamblingPurpose
        ) }

    /**
     * This is the text-style third button of the three-button layout.
     */
    private fun onSuggestedActionThreeTertiaryClick(view: View, config: DialogButtonsConfig.PrimarySecondaryAndText) =
        config.ternaryButtonConfig.action.let { presenter.onActionClicked(
            action = it,
            currencyId = currencyId.orEmpty(),
            amount = amount.orEmpty(),
            isGamblingPurpose = gamblingPurpose
        ) }

    /**
     * The callback is tied to this activity's lifecycle. It delegates closing to the presenter,
     * which may then call closeScreen.
     */
    private fun registerBackCallback() = onBackPressedDispatcher.addCallback(
        owner = this
    ) {
        presenter.onCloseClicked()
    }

    /**
     * The text is a resource id resolved here. The click reports the stored state.
     */
    private fun buildSingleAction(config: ButtonTextSet.OnlyPrimary) =
        SingleButton(
            buttonText = getString(config.primaryButtonText),
            listener = ::onDefaultActionClick
        )

    private fun buildSuggestedActionOne(config: DialogButtonsConfig.OnlyPrimary) =
        SingleButton(
            buttonText = config.primaryButtonConfig.text,
            listener = { onSuggestedActionOneClick(it, config) },
        )

    /**
     * The primary button retries with the stored state and the secondary button cancels.
     */
    private fun buildDualAction(config: ButtonTextSet.PrimaryAndSecondary) =
        TwoButtons(
            primaryButtonText = getString(config.primaryButtonText),
            primaryListener = ::onRetryClick,
            secondaryButtonText = getString(config.secondaryButtonText),
            secondaryListener = ::onCancelClick,
        )

    private fun buildSuggestedActionTwo(config: DialogButtonsConfig.PrimaryAndSecondary) =
        TwoButtons(
            primaryButtonText = config.primaryButtonConfig.text,
            primaryListener = { onSuggestedActionTwoClick(it, config) },
            secondaryButtonText = config.secondaryButtonConfig.text,
            secondaryListener = { onSuggestedActionTwoSecondaryClick(it, config) }
        )

    private fun buildSuggestedActionThree(config: DialogButtonsConfig.PrimarySecondaryAndText) =
        ThreeButtons(
            primaryButtonText = config.primaryButtonConfig.text,
            primaryListener = { onSuggestedActionThreeClick(it, config) },
            secondaryButtonText = config.secondaryButtonConfig.text,
            secondaryListener = { onSuggestedActionThreeSecondaryClick(it, config) },
            textButtonText = config.ternaryButtonConfig.text,
            textListener = { onSuggestedActionThreeTertiaryClick(it, config) }
        )

    /**
     * This holds the caller's arguments, which StartContract packs one by one into extras. title,
     * currencyId and amount are non-null here, but the activity reads them as optional.
     */
    data class Input(
        val title: String,
        val canTryAgain: Boolean,
        val canTryAnotherWay: Boolean,
        @StringRes val messageResId: Int,
        val localizedErrorMessage: String?,
        val suggestedActions: SuggestedActions?,
        val currencyId: String,
        val amount: String,
        val isGamblingPurpose: Boolean
    )

    /**
     * The contract parses results with DepositFailedResultParser, so the caller receives a
     * DepositFailedAction instead of a raw code and intent.
     */
    class StartContract : ParsingResultContract<Input, DepositFailedAction>(DepositFailedResultParser()) {

        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, DepositFailedActivity::class.java)
                .putExtras(bundleOf(
                    EXTRA_MESSAGE_RES_ID to input.messageResId,
                    EXTRA_DEPOSIT_FAILED_CAN_TRY_AGAIN to input.canTryAgain,
                    EXTRA_DEPOSIT_FAILED_CAN_TRY_ANOTHER_WAY to input.canTryAnotherWay,
                    EXTRA_DEPOSIT_FAILED_ERROR_MESSAGE to input.localizedErrorMessage,
                    EXTRA_FAILED_DEPOSIT_SUGGESTED_ACTIONS to input.suggestedActions,
                    EXTRA_CURRENCY to input.currencyId,
                    EXTRA_AMOUNT to input.amount,
                    EXTRA_GAMBLING_PURPOSE to input.isGamblingPurpose,
                    EXTRA_TITLE to input.title,
                ))
    }

    companion object {
        /**
         * These keys are private, so only StartContract and the readers below use them.
         */
        private const val EXTRA_MESSAGE_RES_ID = "EXTRA_MESSAGE_RES_ID"
        private const val EXTRA_DEPOSIT_FAILED_CAN_TRY_AGAIN = "EXTRA_DEPOSIT_FAILED_CAN_TRY_AGAIN"
        private const val EXTRA_DEPOSIT_FAILED_CAN_TRY_ANOTHER_WAY = "EXTRA_DEPOSIT_FAILED_CAN_TRY_ANOTHER_WAY"
        private const val EXTRA_DEPOSIT_FAILED_ERROR_MESSAGE = "EXTRA_DEPOSIT_FAILED_ERROR_MESSAGE"
        private const val EXTRA_FAILED_DEPOSIT_SUGGESTED_ACTIONS = "EXTRA_FAILED_DEPOSIT_SUGGESTED_ACTIONS"
        private const val EXTRA_CURRENCY = "EXTRA_CURRENCY"
        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
        private const val EXTRA_GAMBLING_PURPOSE = "EXTRA_GAMBLING_PURPOSE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        private fun DepositFailedActivity.readTitle() = getOptionalStringExtra(EXTRA_TITLE)

        private fun DepositFailedActivity.readCanTryAgain() =
            intent.getBooleanExtra(EXTRA_DEPOSIT_FAILED_CAN_TRY_AGAIN, false)

        private fun DepositFailedActivity.readCanTryAnotherWay() =
            intent.getBooleanExtra(EXTRA_DEPOSIT_FAILED_CAN_TRY_ANOTHER_WAY, false)

        /**
         * When the extra is absent, this defaults to the generic error string rather than 0.
         */
        private fun DepositFailedActivity.readMessageResId() =
            intent.getIntExtra(EXTRA_MESSAGE_RES_ID, StringIds.GENERIC_ERROR)

        private fun DepositFailedActivity.readLocalizedErrorMessage() =
            intent.getStringExtra(EXTRA_DEPOSIT_FAILED_ERROR_MESSAGE)

        private fun DepositFailedActivity.readCurrencyId() = getOptionalStringExtra(EXTRA_CURRENCY)

        private fun DepositFailedActivity.readAmount() = getOptionalStringExtra(EXTRA_AMOUNT)

        private fun DepositFailedActivity.readGamblingPurpose(): Boolean =
            intent.getBooleanExtra(EXTRA_GAMBLING_PURPOSE, false)

        /**
         * IntentCompat performs a typed parcelable lookup that works across Android versions. It
         * returns null when the extra is absent.
         */
        private fun DepositFailedActivity.readSuggestedActions() =
            IntentCompat.getParcelableExtra(
            intent,
            EXTRA_FAILED_DEPOSIT_SUGGESTED_ACTIONS,
            SuggestedActions::class.java
        )

    }
}
