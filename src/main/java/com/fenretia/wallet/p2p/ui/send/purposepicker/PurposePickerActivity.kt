/*
 * Screen where the user says whether a deposit is for a gambling purpose and confirms it. Radio
 * group changes go to the presenter, which calls setGamblingPurpose and enableConfirmButton back
 * on this activity. The confirm button hands the stored flag to the presenter, which then calls
 * finishWithResult to return RESULT_OK with that flag as an extra. The flag is kept across
 * recreation in the saved state under the same key.
 */
package com.fenretia.wallet.p2p.ui.send.purposepicker

import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.p2p.databinding.ActivityDepositPurposePickerBinding
import com.fenretia.wallet.p2p.ui.common.model.DepositPurposePickerResultParser
import com.fenretia.wallet.p2p.ui.common.model.TransferResult
import app.auth3.NextStep
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary

class PurposePickerActivity : BasePurposePickerActivity<PurposePickerView, PurposePickerPresenter>(),
    PurposePickerView {

    override val presenterClass = PurposePickerPresenter::class.java

    private lateinit var binding: ActivityDepositPurposePickerBinding

    /**
     * Set only through setGamblingPurpose or the saved-state restore. It stays false until one of
     * those runs.
     */
    private var isGamblingPurpose = false

    override fun getVerificationType(): NextStep = NextStep.PIN

    override fun enableConfirmButton() {
        binding.actionButton.setIsEnabled(true)
    }

    override fun showTooltip(@StringRes tooltipTextResourceId: Int) {
        BottomSheetLabel.newInstance(
            getString(ResourceIdsSecondary.deposit_purpose_title),
            getString(tooltipTextResourceId)
        ).show(supportFragmentManager, "Tooltip")
    }

    /**
     * Uses the same extra key as the saved state. It is reached only through the presenter's
     * confirmPurpose.
     */
    override fun finishWithResult() {
        val i = Intent()
        i.putExtra("EXTRA_IS_GAMBLING_PURPOSE", isGamblingPurpose)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun setGamblingPurpose(isGamblingPurpose: Boolean) {
        this.isGamblingPurpose = isGamblingPurpose
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the listeners below, which read views from the binding.
        binding = bindContentView(ActivityDepositPurposePickerBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        title = getString(ResourceIdsSecondary.deposit_purpose_title)
        binding.label.setOnClickListener { presenter.onTooltipRequested() }
        // Sends the activity's stored flag, not the radio group's current check.
        binding.actionButton.setOnClickListener { presenter.confirmPurpose(isGamblingPurpose) }
        // Any checked option other than the gambling option counts as false. Each change also
        // enables the confirm button by way of the presenter.
        binding.radioGroup.setOnCheckedChangeListener { checkedId ->
            presenter.onGamblingPurposeChanged(checkedId == ResourceIdsPrimary.gambling_purpose_option)
        }
        // After recreation, this brings back the last relayed choice so a later confirm still
        // returns it.
        if (savedInstanceState != null) {
            isGamblingPurpose = savedInstanceState.getBoolean("EXTRA_IS_GAMBLING_PURPOSE")
        }
        // Treated as cancelled until a purpose is confirmed
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_IS_GAMBLING_PURPOSE", isGamblingPurpose)
    }

    /**
     * Takes Unit because the screen needs no input. The returned result is turned into a
     * TransferResult by DepositPurposePickerResultParser.
     */
    class PurposePickerContract : ParsingResultContract<Unit, TransferResult>(
        DepositPurposePickerResultParser()
    ) {

        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, PurposePickerActivity::class.java)
        }
    }

}
