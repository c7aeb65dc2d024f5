/*
 * Shows the result screen of a withdrawal and turns its buttons into navigation. The static start
 * functions put a status, an optional success model, localized error texts and next-best actions
 * into Intent extras. onCreate reads those extras lazily and passes them to the presenter's
 * showStatus, which maps them to a WithdrawStatusUiState and calls renderUiState back.
 * renderUiState fills the image and description view and builds one to three buttons. Each button
 * click goes to the presenter's showActionButton, which calls one of this activity's callbacks;
 * those open flows, finish the activity, attach a fragment, open a URL or show OK dialogs.
 */
package com.fenretia.wallet.withdraw.ui.status

import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import app.navigation.Navigator as DashboardFlow
import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import app.auth3.NextStep
import app.withdraw.WithdrawSuccess
import app.withdraw.api.WithdrawFlow
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.withdraw.R
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawStatusBinding
import fragment.host.FragmentLauncher as RAFFlow
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusBaseActivity as CryptoAcademyPresenterApi
import javax.inject.Inject
import uistate.StatusAction
import uistate.WithdrawStatusUiState

/**
 * Implements WithdrawStatusActions, so each callback the presenter triggers through the view ends
 * up in one of the overrides below.
 */
class WithdrawStatusActivity :
    CryptoAcademyPresenterApi<WithdrawStatusActions, WithdrawStatusContract>(),
    WithdrawStatusActions {

    /**
     * Assigned in onCreate before the presenter is asked to show the status; renderUiState and
     * onDone read it and would throw if it were unset.
     */
    private lateinit var binding: ActivityWithdrawStatusBinding

    /**
     * Read on first access, which is the showStatus call in onCreate; an Intent without
     * EXTRA_STATUS makes readStatus throw at that point.
     */
    private val status: WithdrawStatus by lazy { readStatus() }

    private val withdrawSuccess: WithdrawSuccess? by lazy { readWithdrawSuccess() }

    private val errorTitle: String? by lazy { readLocalizedErrorTitle() }

    private val errorMessage: String? by lazy { readLocalizedErrorMessage() }

    /**
     * Empty when the extra is absent, so the mapper always receives a list, never null.
     */
    private val nextBestActions: List<WithdrawNextBestAction> by lazy { readNextBestActions() }

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    @Inject
    lateinit var dashboardFlow: DashboardFlow

    @Inject
    lateinit var rafFlow: RAFFlow

    /**
     * Tells the base class which contract type the presenter returned by getPresenter has.
     */
    override val presenterClass: Class<WithdrawStatusContract> = WithdrawStatusContract::class.java

    companion object {

        /**
         * These keys are written by launch and read by the read functions below, so both sides
         * must use the same constant.
         */
        private const val EXTRA_STATUS = "EXTRA_STATUS"
        private const val EXTRA_LOCALIZED_ERROR_TITLE = "EXTRA_LOCALIZED_ERROR_TITLE"
        private const val EXTRA_LOCALIZED_ERROR_MESSAGE = "EXTRA_LOCALIZED_ERROR_MESSAGE"
        private const val EXTRA_WITHDRAW_SUCCESS = "EXTRA_WITHDRAW_SUCCESS"
        private const val EXTRA_NEXT_BEST_ACTIONS = "EXTRA_NEXT_BEST_ACTIONS"

        @MethodMarker
        fun startForSuccess(
            from: Context,
            withdrawSuccessDomainModel: WithdrawSuccess? = null,
            nextBestActions: List<WithdrawNextBestAction>,
        ) = launch(
            status = WithdrawStatus.SUCCESS,
            from = from,
            withdrawSuccessDomainModel = withdrawSuccessDomainModel,
            nextBestActions = nextBestActions,
        )

        /**
         * Uses a fixed pair of actions, TRY_AGAIN then GO_HOME, and no error texts. Through the
         * presenter these make TRY_AGAIN finish the activity and GO_HOME open the dashboard.
         */
        @MethodMarker
        fun startForInteracTorviDexDisabled(
            from: Context,
        ) = launch(
            status = WithdrawStatus.INTERAC_AUTO_DEPOSIT_DISABLED,
            from = from,
            localizedErrorTitle = null,
            localizedErrorMessage = null,
            nextBestActions = listOf(
                WithdrawNextBestAction(WithdrawAction.TRY_AGAIN),
                WithdrawNextBestAction(WithdrawAction.GO_HOME),
            ),
        )

        /**
         * Title and message may each be null. They reach the mapper unchanged through the extras.
         */
        @MethodMarker
        fun startForFailure(
            from: Context,
            localizedErrorTitle: String? = null,
            localizedErrorMessage: String? = null,
            nextBestActions: List<WithdrawNextBestAction>,
        ) = launch(
            status = WithdrawStatus.FAILURE,
            from = from,
            localizedErrorTitle = localizedErrorTitle,
            localizedErrorMessage = localizedErrorMessage,
            nextBestActions = nextBestActions,
        )

        @MethodMarker
        fun startForAdditionalDetailsRequired(
            from: Context,
            nextBestActions: List<WithdrawNextBestAction>,
        ) = launch(
            status = WithdrawStatus.ADDITIONAL_DETAILS_REQUIRED,
            from = from,
            nextBestActions = nextBestActions,
        )

        fun startForPayeeDetailsDoesNotMatch(
            from: Context,
            nextBestActions: List<WithdrawNextBestAction>,
        ) = launch(
            status = WithdrawStatus.PAYEE_DETAILS_DOES_NOT_MATCH,
            from = from,
            nextBestActions = nextBestActions,
        )

        /**
         * Every start function ends here. All five keys go into the bundle even when their value
         * is null, so the readers get null for the fields a caller left out.
         */
        @MethodMarker
        private fun launch(
            status: WithdrawStatus,
            from: Context,
            localizedErrorTitle: String? = null,
            localizedErrorMessage: String? = null,
            withdrawSuccessDomainModel: WithdrawSuccess? = null,
            nextBestActions: List<WithdrawNextBestAction>,
        ) = from.startActivity(Intent(from, WithdrawStatusActivity::class.java)
            .putExtras(
                bundleOf(
                    EXTRA_STATUS to status,
                    EXTRA_WITHDRAW_SUCCESS to withdrawSuccessDomainModel,
                    EXTRA_LOCALIZED_ERROR_TITLE to localizedErrorTitle,
                    EXTRA_LOCALIZED_ERROR_MESSAGE to localizedErrorMessage,
                    EXTRA_NEXT_BEST_ACTIONS to nextBestActions,
                ),
            ))
    }

    /**
     * Reports PIN as this screen's NextStep to the base class.
     */
    override fun getFlowType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes before showStatus because the state that showStatus produces is rendered
        // into binding's views.
        binding = bindContentView(ActivityWithdrawStatusBinding::inflate)
        getPresenter().showStatus(
            status,
            withdrawSuccess,
            errorTitle,
            errorMessage,
            nextBestActions,
        )
    }

    /**
     * Called by the presenter with the mapped state. It fills the views first, then asks the
     * presenter for the follow-up step.
     */
    override fun renderUiState(uiState: WithdrawStatusUiState) {
        binding.descriptionImage.run {
            setImageType(uiState.imageType)
            setImage(uiState.image)
            setTitle(uiState.title)
            setDescription(uiState.description)
        }
        binding.buttonGroup.run {
            bindButtons(uiState.actions)
        }
        // Despite its name, in the presenter this only calls onDone, and only when rafConfig is
        // enabled. Every render can therefore attach the fragment container.
        getPresenter().showLoading()
    }

    /**
     * Reached from the GO_HOME action.
     */
    override fun onBack() {
        dashboardFlow.openDashboard(this)
    }

    /**
     * Reached from TRY_AGAIN and WITHDRAW_AGAIN and closes this screen.
     */
    override fun onContactSupport() {
        finish()
    }

    override fun onDone() {
        // The container is made visible before rafFlow attaches into R.id.fragmentContainer, so
        // the attached content can be seen.
        binding.fragmentContainer.visibility = View.VISIBLE
        rafFlow.attachToContainer(
            supportFragmentManager,
            R.id.fragmentContainer,
        )
    }

    /**
     * Reached from RESET_PIN. resetPin runs asynchronously and later calls onClose on success or
     * onRetry on failure.
     */
    override fun onPrimaryAction() {
        getPresenter().resetPin()
    }

    /**
     * Reached from TRY_ANOTHER_OPTION and starts the withdraw flow again from this activity.
     */
    override fun onSecondaryAction() {
        withdrawFlow.start(this)
    }

    /**
     * Shown when clearing pending data in resetPin fails. It uses the same dialog tag as onClose.
     */
    override fun onRetry() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(ComponentResources.string.error),
            getString(R.string.v_withdraw_status_uppl__error_retry),
        )
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Shown after resetPin has cleared pending data.
     */
    override fun onClose() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(R.string.v_withdraw_status_uppl__error_headline),
            getString(R.string.v_withdraw_status_uppl__error_body),
        )
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Wraps the URL in an ACTION_VIEW Intent and hands it to startImplicitIntent with this
     * activity as context.
     */
    override fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(url))
            .run { startImplicitIntent(this, this@WithdrawStatusActivity) }
    }

    private fun readLocalizedErrorMessage() =
        intent.getStringExtra(EXTRA_LOCALIZED_ERROR_MESSAGE)

    private fun readLocalizedErrorTitle() =
        intent.getStringExtra(EXTRA_LOCALIZED_ERROR_TITLE)

    /**
     * Falls back to an empty list when the extra is missing.
     */
    private fun readNextBestActions() =
        IntentCompat.getParcelableArrayListExtra(
            intent, EXTRA_NEXT_BEST_ACTIONS, WithdrawNextBestAction::class.java
        ) ?: emptyList()

    /**
     * requireNotNull throws IllegalArgumentException when no status extra is present, so this
     * screen cannot render without a status.
     */
    private fun readStatus(): WithdrawStatus = requireNotNull(getOptionalParcelableExtra(EXTRA_STATUS))

    /**
     * Null when the caller passed no success model, as the failure and other non-success starters
     * do.
     */
    private fun readWithdrawSuccess(): WithdrawSuccess? =
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_WITHDRAW_SUCCESS,
            WithdrawSuccess::class.java,
        )

    // Only one to three actions get buttons; other counts leave the group unchanged.
    private fun ButtonGroupView.bindButtons(actions: List<StatusAction>) {
        // Labels and actions come in list order. With two entries, index 0 goes to the first
        // button and index 1 to the second. With three, index 1 supplies the middle button through
        // actions[1] and the last entry becomes the text button.
        when (actions.size) {
            1 -> {
                setButtonGroupType(
                    ButtonConfig.SingleButtonConfig(
                        actions.first().label,
                        {
                            // The click sends only the action back to the presenter, so what each
                            // action does is decided in showActionButton.
                            getPresenter().showActionButton(actions.first().action)
                        },
                    ),
                )
            }
            2 -> {
                setButtonGroupType(
                    ButtonConfig.TwoButtonConfig(
                        actions.first().label,
                        {
                            getPresenter().showActionButton(actions.first().action)
                        },
                        actions.last().label,
                        {
                            getPresenter().showActionButton(actions.last().action)
                        },
                    ),
                )
            }
            3 -> {
                setButtonGroupType(
                    ButtonConfig.ThreeButtonConfig(
                        primaryButtonText = actions.first().label,
                        primaryListener = {
                            getPresenter().showActionButton(actions.first().action)
                        },
                        secondaryButtonText = actions[1].label,
                        secondaryListener = {
                            getPresenter().showActionButton(actions[1].action)
                        },
                        textButtonText = actions.last().label,
                        textListener = {
                            getPresenter().showActionButton(actions.last().action)
                        },
                    ),
                )
            }
        }
    }
}
