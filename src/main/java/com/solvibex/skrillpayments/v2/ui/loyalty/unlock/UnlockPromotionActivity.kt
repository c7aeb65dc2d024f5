/*
 * Shows a checklist of steps that unlock a loyalty promotion and hands every decision to
 * UnlockPromotionPresenter2. start() puts the UnlockPromotionUiModel into the intent, onCreate
 * wires the list and then tells the presenter, and each onResume asks the presenter to load the
 * promotion for the model's mobile number. The presenter fills the screen through clearItems,
 * addFedItem, addKycItem and showItems. Item buttons call back into the presenter, which can then
 * navigate through openTaldaVik or openDeposit.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.unlock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.UnlockPromotionBinding
import com.solvibex.skrillpayments.util.DurationItemAnimator
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.kyc.KycNavigator
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import app.rewards.model.UnlockPromotionUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.checklist.ConsentItemDecoration
import com.solvibex.skrillpayments.v2.ui.checklist.BenefitListener
import com.solvibex.skrillpayments.v2.ui.checklist.CheckListAction
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListAdapter
class UnlockPromotionActivity : BaseMvpActivity<UnlockPromotionView, UnlockPromotionPresenter2>(), UnlockPromotionView {

    companion object {
        @JvmStatic
        fun start(from: Context, unlockPromotionUiModel: UnlockPromotionUiModel) {
            val intent = Intent(from, UnlockPromotionActivity::class.java)
            intent.putExtra("EXTRA_UNLOCK_PROMOTION_MODEL", unlockPromotionUiModel)
            from.startActivity(intent)
        }
    }

    private lateinit var dataBinding: UnlockPromotionBinding
    /**
     * The same list instance backs the adapter, so every add or clear changes the adapter's data
     * directly.
     */
    private val items = mutableListOf<CheckListAction>()
    private val adapter = CheckListAdapter(items)

    override fun openTaldaVik(kycStatus: KycStatus) {
        KycNavigator.startTaldaVik(this, kycStatus, -1)
    }

    override fun clearItems() {
        // The adapter is given the list again only in showItems, so a clear on its own does not
        // refresh the screen.
        items.clear()
    }

    override val presenterClass: Class<UnlockPromotionPresenter2> = UnlockPromotionPresenter2::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun addFedItem(actionStatus: Int, isExpanded: Boolean) {
        items.add(CheckListAction.Builder()
                .setTitle(getString(R.string.loyalty_unlock_promotion_fed_title))
                .setDescription(getString(R.string.loyalty_unlock_promotion_fed_description))
                .setButtonTitle(getString(R.string.loyalty_unlock_promotion_fed_button))
                .setStatus(actionStatus)
                .setBenefitListener(object : BenefitListener {
                    override fun action() {
                        // The presenter decides what this button does.
                        getPresenter().onFedActionClicked()
                    }
                })
                .setFedPlusStatus(isExpanded)
                .build())
    }

    /**
     * The listener captures kycStatus, so a click passes back the same status this item was built
     * with.
     */
    override fun addKycItem(kycStatus: KycStatus, actionStatus: Int, isExpanded: Boolean) {
        items.add(CheckListAction.Builder()
                .setTitle(getString(R.string.loyalty_unlock_promotion_kyc_title))
                .setDescription(getString(R.string.loyalty_unlock_promotion_kyc_description))
                .setButtonTitle(getString(R.string.loyalty_unlock_promotion_kyc_button))
                .setStatus(actionStatus)
                .setBenefitListener(object : BenefitListener {
                    override fun action() {
                        getPresenter().onKycActionClicked(kycStatus)
                    }
                })
                .setFedPlusStatus(isExpanded)
                .build())
    }

    override fun showItems(showAnyOfHeader: Boolean) {
        adapter.setData(items)
        // The header flag comes from the presenter and is applied in the same call that shows the
        // items.
        dataBinding.setShowAnyOfTheseText(showAnyOfHeader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before showItems runs, because showItems writes to it.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_promotion)
        setupToolbar(R.id.toolbar, true)

        val itemsMargin = resources.getDimension(R.dimen.check_list_item_offset)
        val borderPadding = resources.getDimension(R.dimen.check_list_border_padding)

        with(dataBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)

            // The animation duration follows the platform's medium animation time.
            val itemAnimator = DurationItemAnimator(resources.getInteger(android.R.integer.config_mediumAnimTime))
            setItemAnimator(itemAnimator)

            // The qualified name is needed here because, inside with, a bare adapter would refer
            // to the RecyclerView's own property.
            adapter = this@UnlockPromotionActivity.adapter
            addItemDecoration(ConsentItemDecoration(itemsMargin, borderPadding))
        }

        // This call comes last so that the list and binding exist before the presenter can push
        // items.
        getPresenter().onCreate()
    }

    override fun onResume() {
        super.onResume()

        // The model is read on every resume, so the promotion reloads each time the screen returns
        // to the foreground.
        val unlockPromotionUiModel = intent.getParcelableExtra<UnlockPromotionUiModel>("EXTRA_UNLOCK_PROMOTION_MODEL")
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")

        getPresenter().loadPromotion(unlockPromotionUiModel.mobileNumber)
    }

    override fun openDeposit() {
        // The screen opens the dashboard with the deposit navigation item selected.
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_deposit, this)
    }
}
