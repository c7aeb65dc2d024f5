/*
 * Shows a loyalty reward's amount options as a list so the user can pick one and continue. The
 * list is driven by a parcelable SelectAmountUiModel, which start() passes as an extra and which
 * is saved again across recreation. A tap on an option is forwarded to the presenter, which
 * updates the selection and calls updateUiModel back. The continue button hands the current model
 * to the presenter, which may call openRedeemDetails to move on.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.spend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.SelectAmountBinding
import com.solvibex.skrillpayments.util.DurationItemAnimator
import com.solvibex.skrillpayments.util.FormatUtils
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.loyalty.model.SelectAmountOption
import app.rewards.model.SelectAmountUiModel
class LoyaltySelectAmountActivity : BaseMvpActivity<SelectAmountView, SelectAmountPresenter>(), SelectAmountView, AmountOptionAdapter.AdapterListener {

    /**
     * Current model. It is set in onCreate, replaced by updateUiModel and written to saved state
     * in onSaveInstanceState.
     */
    private lateinit var selectAmountUiModel: SelectAmountUiModel

    /**
     * Created with the activity as its listener. setOptions is called only once, so later redraws
     * reflect changes made in place to those same option objects.
     */
    private val amountAdapter = AmountOptionAdapter(this)

    private lateinit var dataBinding: SelectAmountBinding

    override val presenterClass = SelectAmountPresenter::class.java

    companion object {
        @JvmStatic
        fun start(from: Context, selectAmount: SelectAmountUiModel) {
            from.startActivity(
                Intent(from, LoyaltySelectAmountActivity::class.java).putExtra(
                    EXTRA_SELECT_AMOUNT_UI_MODEL,
                    selectAmount
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBar(R.color.surface, false)
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_select_amount)
        setupToolbar(R.id.toolbar, true)

        // Saved state takes precedence over the launch intent. If neither bundle holds the model,
        // the activity fails at once, so it must be launched through start().
        selectAmountUiModel = savedInstanceState?.getParcelable(EXTRA_SELECT_AMOUNT_UI_MODEL)
            ?: intent.extras?.getParcelable(EXTRA_SELECT_AMOUNT_UI_MODEL)
                    ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")

        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_SELECT_AMOUNT_UI_MODEL, selectAmountUiModel)
    }

    private fun setupViews() {
        dataBinding.uiModel = selectAmountUiModel
        dataBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LoyaltySelectAmountActivity)
            itemAnimator =
                DurationItemAnimator(resources.getInteger(android.R.integer.config_mediumAnimTime))
            adapter = amountAdapter
        }
        // The title resource is formatted with one argument, the amount as text. For example, an
        // amount of 500 fills the placeholder with "500".
        dataBinding.header.title = FormatUtils.format(
            this,
            selectAmountUiModel.titleResId,
            arrayOfNulls<String>(1).apply {
                this[0] = selectAmountUiModel.amount.toString()
            }
        )
        amountAdapter.setOptions(selectAmountUiModel.options)
        // The lambda reads the property when the button is clicked, so it passes the latest model
        // set by updateUiModel rather than the one bound here.
        dataBinding.continueButton.setOnClickListener { presenter.continueWithSelection(selectAmountUiModel) }
    }

    override fun onOptionSelected(item: SelectAmountOption, position: Int) {
        // The adapter position is used directly as an index into the model's options list.
        presenter.selectOption(selectAmountUiModel, position)
    }

    /**
     * Only the field and the adapter are refreshed. dataBinding.uiModel and the adapter's option
     * list are not replaced, so a model built from different option objects would not show.
     */
    override fun updateUiModel(selectAmountUiModel: SelectAmountUiModel) {
        this.selectAmountUiModel = selectAmountUiModel
        amountAdapter.notifyDataSetChanged()
    }

    override fun getAuthType() = AuthType.PIN

    override fun openRedeemDetails(selectedOptionId: String, rewardImageUrl: String?) {
        LoyaltyRedeemDetailsActivity.start(this, selectedOptionId, rewardImageUrl)
    }

}

/**
 * The same key is used for the launch intent extra and for the saved instance state.
 */
const val EXTRA_SELECT_AMOUNT_UI_MODEL = "EXTRA_SELECT_AMOUNT_UI_MODEL"
