/*
 * Lets the user pick one purchase option of a reward and continue to its redeem details. The
 * SelectAmountUiModel comes from start(), or from saved state when present, and refreshUi binds it
 * to the header, radio group, button and disclaimer. A radio change goes to the presenter, which
 * marks the option checked and hands the model back through storeSelectAmount. On Continue, the
 * presenter calls openRewardDetails with the checked option.
 */
package com.fenretia.wallet.loyalty.ui.selectamount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.auth3.NextStep
import app.binding4.RadioGroupBinding
import app.resources7.ResourceIds
import app.rewards.model.SelectAmountUiModel
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.loyalty.ui.redeem.details.LoyaltyRedeemDetailsActivity
import annotations.MethodMarker
import purchase.views.addPurchaseOptions
class LoyaltySelectAmountActivity : SelectAmountBaseActivity<SelectAmountView, SelectAmountPresenter>(),
    SelectAmountView {

    companion object {
        private const val EXTRA_SELECT_AMOUNT_UI_MODEL = "EXTRA_SELECT_AMOUNT_UI_MODEL"

        @MethodMarker
        fun start(from: Context, selectAmount: SelectAmountUiModel) {
            from.startActivity(
                Intent(from, LoyaltySelectAmountActivity::class.java)
                    .putExtra(EXTRA_SELECT_AMOUNT_UI_MODEL, selectAmount)
            )
        }
    }

    override val presenterClass = SelectAmountPresenter::class.java
    private lateinit var selectAmountUiModel: SelectAmountUiModel
    private lateinit var binding: RadioGroupBinding

    private fun refreshUi() {
        // Both the button state and the disclaimer follow redeemable, so a reward that is not
        // redeemable gets a disabled button and a visible disclaimer.
        binding.button.setIsEnabled(selectAmountUiModel.redeemable)
        bindHeader()
        bindRadioGroup()
        setPlaceholderVisible(selectAmountUiModel.redeemable)

        // The listener reads the property at click time, so it sends whatever model
        // storeSelectAmount stored last.
        binding.button.setOnClickListener {
            presenter.onContinueClicked(selectAmountUiModel)
        }
    }

    private fun setPlaceholderVisible(redeemable: Boolean) {
        binding.disclaimer.visibility = if (redeemable) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun bindRadioGroup() {
        binding.radioGroup.apply {
            addPurchaseOptions(selectAmountUiModel.purchaseOptions)
            // The callback gives the checked view id, which becomes the child's position;
            // selectOption uses that position as the index into purchaseOptions, so the children
            // must sit in list order.
            setOnCheckedChangeListener { i ->
                val index = indexOfChild(findViewById(i))
                presenter.selectOption(selectAmountUiModel, index)
            }
        }
    }

    private fun bindHeader() {
        binding.titleHeader.apply {
            setAmount(selectAmountUiModel.headerPoints)
            setDate(selectAmountUiModel.headerSubtitle)
            setTitle(
                getString(
                    ResourceIds.loyalty_select_amount_title,
                    selectAmountUiModel.headerTitle
                )
            )

            setIconFromUrl(
                pictureUrl = selectAmountUiModel.headerImageUrl,
                placeholder = ComponentResources.drawable.ic_il_rewards_80x80,
                isRounded = false
            )
        }
    }

    override fun openRewardDetails(selectedOptionId: String, rewardImageUrl: String?) {
        LoyaltyRedeemDetailsActivity.start(
            from = this,
            purchaseOptionId = selectedOptionId,
            rewardImageUrl = rewardImageUrl
        )
    }

    override fun storeSelectAmount(selectAmountUiModel: SelectAmountUiModel) {
        this.selectAmountUiModel = selectAmountUiModel
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RadioGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(ComponentResources.ViewIds.toolbar, true)
        // Saved state is read before the intent, so a recreated activity keeps the model from
        // onSaveInstanceState rather than the one it was started with.
        selectAmountUiModel = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                EXTRA_SELECT_AMOUNT_UI_MODEL,
                SelectAmountUiModel::class.java
            )
        } ?: intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                EXTRA_SELECT_AMOUNT_UI_MODEL,
                SelectAmountUiModel::class.java
            )
        } ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")

        // Runs only after the lateinit model is assigned, since every bind step reads it.
        refreshUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_SELECT_AMOUNT_UI_MODEL, selectAmountUiModel)
    }

}
