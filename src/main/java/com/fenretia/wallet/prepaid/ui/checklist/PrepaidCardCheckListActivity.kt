/*
 * Activity that shows a list of check actions for a card application and follows a presenter's
 * lead. It is opened through start(), which puts an apply-info model and a button title into the
 * intent extras; both are read lazily. On every resume the apply info goes to the presenter, which
 * calls back through the view methods. It rebuilds the list with resetLoadingState, addCheckAction
 * and enableGetCard, and it navigates to deposit, KYC, web pages, the physical-card screen or an
 * error dialog. Item clicks and dialog answers go back to the presenter, item clicks together with
 * the last KYC status seen.
 */
package com.fenretia.wallet.prepaid.ui.checklist

import activityresult.bindContentView
import activityresult.getRequiredParcelable
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.auth3.NextStep
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListAdapter
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListDecorationAndroidHelper
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardCheckListBinding
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import com.fenretia.wallet.prepaid.ui.deposit.success.PrepaidCardDepositSuccessActivity
import app.deposit3.DepositInput
import app.deposit3.DepositLauncher
import app.deposit3.DepositResult
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import app.dialogs.TrnFailureDialogFactory
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycTrigger
import kyc3.KycStatus
import legal.WebViewConfig
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDepositSuccess
import prepaidresources.ResourceIds
import prepaidresources.ViewIds
import welsavik.WebNavigator

class PrepaidCardCheckListActivity :
    CheckListActivityBase<PrepaidCardCheckListView, PrepaidCardCheckListPresenterContract>(),
    PrepaidCardCheckListView,
    CheckListAdapter.OnClickListener,
    DialogCancelListener,
    DialogConfirmListener {

    companion object {
        private const val EXTRA_APPLY_INFO_DATA = "EXTRA_PPC_CARD_APPLY_INFO_MODEL"
        private const val EXTRA_ABOUT_CARD_BTN_TITLE = "EXTRA_ABOUT_PREPAID_CARD_BTN_TITLE"
        /**
         * Error text used when the required apply-info extra is missing from the intent.
         */
        private const val ERR_START_METHODS =
            "You should start this activity by using one of its static methods start()"

        /**
         * A missing apply-info extra fails later inside getRequiredParcelable with
         * ERR_START_METHODS, while a missing title extra reads as 0.
         */
        @MethodMarker
        fun start(
            from: Activity,
            cardApplyInfoModel: PrepaidCardApplyInfoModel,
            @StringRes aboutCardButtonTitle: Int,
        ) {
            val intent = Intent(from, PrepaidCardCheckListActivity::class.java).apply {
                putExtra(EXTRA_APPLY_INFO_DATA, cardApplyInfoModel)
                putExtra(EXTRA_ABOUT_CARD_BTN_TITLE, aboutCardButtonTitle)
            }
            from.startActivity(intent)
        }

        private fun readCardApplyInfo(activity: PrepaidCardCheckListActivity): PrepaidCardApplyInfoModel {
            return activity.intent.extras.getRequiredParcelable(
                EXTRA_APPLY_INFO_DATA, ERR_START_METHODS
            )
        }

        private fun readAboutCardButtonTitle(activity: PrepaidCardCheckListActivity): Int {
            return activity.intent.getIntExtra(EXTRA_ABOUT_CARD_BTN_TITLE, 0)
        }

        private fun onDepositResult(activity: PrepaidCardCheckListActivity, result: DepositResult) {
            activity.presenter.onDepositResult(result)
        }

        private fun openUrlOnClick(
            activity: PrepaidCardCheckListActivity,
            url: String,
            v: View) {
            activity.presenter.openUrl(url)
        }
    }

    private lateinit var dataBinding: ActivityPrepaidCardCheckListBinding

    private val adapter = CheckListAdapter(this)
    /**
     * Buffer filled by addCheckAction and handed to the adapter only in enableGetCard.
     */
    private val items: MutableList<CheckActionUiModel> = mutableListOf()

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    /**
     * Lazy because the intent is only available once the activity is running, not while the object
     * is being constructed.
     */
    private val cardApplyInfoModel by lazy {
        readCardApplyInfo(this)
    }

    @get:StringRes
    private val aboutCardButtonTitle by lazy {
        readAboutCardButtonTitle(this)
    }

    private lateinit var depositLauncher: ActivityResultLauncher<DepositInput>

    /**
     * Last non-null KYC status received in addCheckAction; resetLoadingState leaves it in place,
     * and every item click passes it on.
     */
    private var kycStatus: KycStatus? = null

    override val presenterClass: Class<PrepaidCardCheckListPresenterContract> =
        PrepaidCardCheckListPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = bindContentView(ActivityPrepaidCardCheckListBinding::inflate)
        setupToolbar(ViewIds.toolbar, true)
        dataBinding.button.setTitle(aboutCardButtonTitle)
        setupRecyclerView()

        // Registered during onCreate, so the launcher exists before launchDeposit can use it;
        // results go to the presenter through onDepositResult.
        depositLauncher = depositFlow.registerDepositResultLauncher(this) { onDepositResult(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, so the presenter receives the apply info
        // again after returning from any screen started here.
        presenter.onCardEligibilityLoaded(cardApplyInfoModel)
    }

    private fun setupRecyclerView() {
        val checkListItemOffset =
            resources.getDimension(R.dimen.check_list_item_offset)
        val checkListBorderPadding =
            resources.getDimension(R.dimen.check_list_border_padding)

        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.addItemDecoration(
            CheckListDecorationAndroidHelper(
                checkListItemOffset,
                checkListBorderPadding,
            )
        )
    }

    override fun addCheckAction(
        checkActionUiModel: CheckActionUiModel,
        kycStatus: KycStatus?,
    ) {
        // A null status never overwrites one received earlier.
        if (kycStatus != null) {
            this.kycStatus = kycStatus
        }

        // Items accumulate until resetLoadingState. The adapter only sees them when enableGetCard
        // is called, so the expected order is reset, add, enable.
        items.add(checkActionUiModel)
    }

    override fun resetLoadingState() {
        items.clear()
    }

    override fun enableGetCard() {
        adapter.setItems(items)
    }

    override fun launchDeposit() {
        depositLauncher.launch(DepositInput())
    }

    override fun startKycVerification(kycStatus: KycStatus, requestCode: Int) {
        // Starts KYC with the given status, using UNKNOWN for both the trigger and the
        // requirement.
        taldaVik.startKyc(this, KycConfiguration(kycStatus, kycTrigger = KycTrigger.UNKNOWN), KycRequirement.UNKNOWN)
    }

    override fun closeView() {
        finish()
    }

    override fun showDepositSuccess(uiModel: PrepaidCardDepositSuccess) {
        PrepaidCardDepositSuccessActivity.start(this, uiModel)
        // Slide-in transition applied right after starting the success screen.
        overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_from_right_exit
        )
    }

    override fun showGetCardAction() {
        PrepaidCardApplyPhysicalActivity.start(this, cardApplyInfoModel)
    }

    override fun openUrl(url: String) {
        webViewFlow.launchInput(
            from = this,
            input = WebViewConfig(
                uri = Uri.parse(url),
                title = getString(ResourceIds.webPageTitle),
            ),
        )
    }

    override fun showErrorDialog(
        dialogId: Int,
        errorMessage: String?,
    ) {
        val negativeText = resources.getString(ResourceIds.messageDialogNegativeText)
        // Builds the failure dialog from the id, the message and a localized negative label, then
        // shows it under a fixed tag.
        val messageDialog = TrnFailureDialogFactory.create(
            this,
            dialogId,
            errorMessage,
            negativeText,
        )
        messageDialog.show(
            supportFragmentManager,
            "MessageDialogFragment",
        )
        overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_from_right_exit
        )
    }

    /**
     * The lambda forwards the url to openUrlOnClick, which passes it to the presenter's openUrl.
     */
    override fun showCardNumber(url: String) {
        c.C(dataBinding.button) { v ->
            openUrlOnClick(this, url, v)
        }
    }

    override fun onClick(checkActionUiModel: CheckActionUiModel) {
        // The status may be null if no addCheckAction call has supplied one yet.
        presenter.onCheckActionClicked(checkActionUiModel, kycStatus)
    }

    /**
     * Confirming a dialog shown here closes the screen, while cancelling it lets the presenter
     * decide through onCloseClicked.
     */
    override fun onConfirmed(dialogId: Int) {
        finish()
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onCloseClicked()
    }

    override fun getAuthType(): NextStep {
        // This screen asks for a PIN as its authentication step.
        return NextStep.PIN
    }
}
