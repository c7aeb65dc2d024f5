/*
 * Shows the steps a user must complete for a prepaid card as an expandable check list, as the view
 * half of an MVP pair whose presenter is PrepaidCardCheckListContract. The add methods and
 * clearItems change only the shared items list, and refreshItems passes that list to the adapter.
 * Item buttons and the bottom button report clicks back to the presenter. The presenter answers by
 * calling the open* methods to navigate. Results from launched screens are forwarded to the
 * presenter together with the card provider, and finishWithResult hands RESULT_OK back to whoever
 * started this screen.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.checklist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardCheckListBinding as PrepaidCardCheckListBinding
import com.solvibex.skrillpayments.util.requireExtra
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.actionlist.BenefitListener
import com.solvibex.skrillpayments.v2.ui.actionlist.CheckListAction
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListAdapter
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.kyc.KycNavigator
import com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails.LiteAccountSenderDetailsActivity
import com.solvibex.skrillpayments.v2.ui.mobileverification.MobileVerificationActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.PrepaidCardApplyActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply.PrepaidCardApplyNewActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setup.PrepaidCardPinSetupActivity
import com.fenretia.wallet.web.ui.WebActivity
class PrepaidCardCheckListActivity : BaseMvpActivity<PrepaidCardCheckListView, PrepaidCardCheckListContract>(), PrepaidCardCheckListView {

    private lateinit var binding: PrepaidCardCheckListBinding
    private lateinit var adapter: CheckListAdapter
    /**
     * One list instance is shared by the adapter, which gets it at construction, and by the add
     * and clear methods, so rows appear in the order the add calls were made.
     */
    private val items = ArrayList<CheckListAction>()

    /**
     * Read lazily on first access, which onResume triggers, so a missing extra fails on the first
     * resume rather than in onCreate.
     */
    private val cardApplyInfo: CardApplyInfoModel by lazy {
        requireExtra(intent.extras, EXTRA_PPC_CARD_APPLY_INFO_MODEL, EXTRA_ERROR_MESSAGE)
    }
    private val cardProvider: PrepaidCardProvider by lazy {
        // Throws IllegalStateException with EXTRA_ERROR_MESSAGE if the extra is absent. It is
        // first read only when opening a new apply, opening PIN setup or receiving an activity
        // result.
        intent.getParcelableExtra<PrepaidCardProvider>(EXTRA_PPC_CARD_PROVIDER) ?: throw IllegalStateException(EXTRA_ERROR_MESSAGE)
    }

    companion object {
        private const val EXTRA_PPC_CARD_APPLY_INFO_MODEL = "EXTRA_PPC_CARD_APPLY_INFO_MODEL"
        private const val EXTRA_PPC_CARD_PROVIDER = "CARD_PROVIDER"
        private const val EXTRA_ERROR_MESSAGE = "You should start this activity by using one of its static methods start()"

        /**
         * Starts the screen for a result, so the RESULT_OK from finishWithResult reaches
         * from.onActivityResult under requestCode. The provider is stored under CARD_PROVIDER and
         * read back as a PrepaidCardProvider.
         */
        @JvmStatic
        fun start(from: Activity, cardApplyInfoModel: CardApplyInfoModel, requestCode: Int, provider: Parcelable) {
            val intent = Intent(from, PrepaidCardCheckListActivity::class.java)
            intent.putExtra(EXTRA_PPC_CARD_APPLY_INFO_MODEL, cardApplyInfoModel)
            intent.putExtra(EXTRA_PPC_CARD_PROVIDER, provider)
            from.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupRecyclerView, which reads binding.rvActionList.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_check_list)

        setupToolbar(R.id.toolbar, true)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the KYC, deposit and card screens, so the
        // presenter gets the apply info again each time.
        getPresenter().onScreenResumed(cardApplyInfo)
    }

    private fun setupRecyclerView() {
        val itemOffset = resources.getDimension(R.dimen.check_list_item_offset)
        val padding = resources.getDimension(R.dimen.check_list_border_padding)

        // The adapter gets the same list object that the add and clear methods change.
        this.adapter = CheckListAdapter(items)
        binding.rvActionList.adapter = adapter
        binding.rvActionList.layoutManager = LinearLayoutManager(this)
        binding.rvActionList.addItemDecoration(ConsentItemDecoration(itemOffset, padding))
    }

    override fun refreshItems() {
        adapter.updateItems(items)
    }

    override fun addKycItem(isExpanded: Boolean, requiredActions: List<String>, kycStatus: KycStatus?) {
        // kycStatus may be null. The listener captures it and passes it unchanged to the presenter
        // on click.
        items.add(CheckListAction.Builder()
                .setTitle(getString(R.string.ppc_check_list_title_kyc))
                .setDescription(getString(R.string.ppc_check_list_desc_kyc))
                .setButtonText(getString(R.string.ppc_check_list_btn_kyc))
                .setRequiredActions(getPresenter().mapKycActions(requiredActions))
                .setListener(object : BenefitListener {
                    override fun onClick() {
                        getPresenter().onKycActionClicked(kycStatus)
                    }
                })
                .setExpanded(isExpanded)
                .build())
    }

    override fun addDepositItem(isExpanded: Boolean, requiredActions: List<String>, amount: String, currency: String) {
        items.add(CheckListAction.Builder()
                .setTitle(getString(R.string.ppc_check_list_title_deposit))
                .setDescription(getString(R.string.ppc_check_list_desc_deposit, amount, currency))
                .setButtonText(getString(R.string.ppc_check_list_btn_deposit))
                .setRequiredActions(getPresenter().mapDepositActions(requiredActions))
                .setListener(object : BenefitListener {
                    override fun onClick() {
                        getPresenter().onDepositActionClicked()
                    }
                })
                .setExpanded(isExpanded)
                .build())
    }

    /**
     * This differs from addCardItemWithoutPin only in the description string.
     */
    override fun addCardItem(isExpanded: Boolean, action: String) {
        items.add(buildCheckListItem(isExpanded, action, getString(R.string.ppc_check_list_desc_card)))
    }

    override fun addCardItemWithoutPin(isExpanded: Boolean, action: String) {
        items.add(buildCheckListItem(isExpanded, action, getString(R.string.ppc_check_list_desc_card_without_set_pin)))
    }

    /**
     * This sets no required actions, unlike the KYC and deposit items. The action string is
     * captured and returned to the presenter when the button is clicked.
     */
    private fun buildCheckListItem(isExpanded: Boolean, action: String, description: String): CheckListAction {
        return CheckListAction.Builder()
                .setTitle(getString(R.string.ppc_check_list_title_card))
                .setDescription(description)
                .setButtonText(getString(R.string.ppc_check_list_btn_card))
                .setListener(object : BenefitListener {
                    override fun onClick() {
                        getPresenter().onCardActionClicked(action)
                    }
                })
                .setExpanded(isExpanded)
                .build()
    }

    override fun clearItems() {
        // Only the list is emptied here, and the adapter is not told. refreshItems is the step
        // that passes the list on.
        items.clear()
    }

    override fun openWebPage(url: String) {
        startActivity(WebActivity.createIntent(this@PrepaidCardCheckListActivity, Uri.parse(url),
                R.string.ppc_skrill_card_check_list_about_btn))
    }

    /**
     * The URL is captured when the button is bound and handed back to the presenter on each click.
     */
    override fun bindActionButton(url: String) {
        // Click listener registered through the AppDynamics runtime
        com.appdynamics.eumagent.runtime.c.w(binding.actionButton, View.OnClickListener { getPresenter().onBottomButtonClicked(url) })
    }

    override fun openDeposit() {
        MultiCurrencyDashboardActivity.launchWithNavigationItemAndFlags(
                R.id.action_deposit,
                this,
                6
        )
    }

    override fun openCardApply() {
        PrepaidCardApplyActivity.start(this)
    }

    override fun openCardApplyNew() {
        PrepaidCardApplyNewActivity.start(this, cardProvider, cardApplyInfo)
    }

    override fun openPinSetup() {
        PrepaidCardPinSetupActivity.startApply(this, cardProvider, cardApplyInfo)
    }

    override fun openMobileVerification() {
        MobileVerificationActivity.start(this)
    }

    override fun openLiteAccountDetails(requestCode: Int) {
        LiteAccountSenderDetailsActivity.launchForResult(this, true, requestCode)
    }

    /**
     * Reports PIN as the NextStep value for this screen.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    override fun showKycDialog(kycStatus: KycStatus) {
        KycNavigator.open(this, kycStatus, -1)
    }

    override fun finishWithResult() {
        // The result must be set before finish so that it is delivered to the caller of start.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reading cardProvider here forces the lazy lookup, so a missing provider extra throws
        // when any result arrives.
        getPresenter().handleActivityResult(requestCode, resultCode, data, cardProvider)
    }

    override fun onBackPressed() {
        // The default back handling finishes this activity and leaves the result unset. Then the
        // dashboard tab is opened.
        super.onBackPressed()
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_dashboard, this)
    }

    override val presenterClass: Class<PrepaidCardCheckListContract> = PrepaidCardCheckListContract::class.java
}
