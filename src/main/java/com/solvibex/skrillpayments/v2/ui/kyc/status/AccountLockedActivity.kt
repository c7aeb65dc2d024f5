/*
 * Shows a locked-account screen whose title and buttons change with an
 * AccountLockedContract.State, and turns clicks and lifecycle events into presenter calls. launch
 * packs the state, a balance string and an optional KycStatus into extras, and onCreate reads them
 * back, shows the balance and hands the state to the presenter. The view methods the presenter can
 * call pick a button layout, open transactions, cases, the dashboard or an external URL, or mark
 * the state pending. State and KycStatus are saved and restored under the same keys as the launch
 * extras.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.status

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityAccountLockedBinding
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.mycases.MyCasesActivity
import com.solvibex.skrillpayments.v2.ui.navigation.KycNavigator
import com.solvibex.skrillpayments.v2.ui.transactions.AllTransactionsActivity
import com.solvibex.skrillpayments.v2.ui.transactions2.AllTransactionsActivityV2
import com.fenretia.wallet.utils.IntentLauncher

class AccountLockedActivity : BaseMvpActivity<AccountLockedView, AccountLockedPresenterApi>(),
    AccountLockedView {

    companion object {

        @JvmStatic
        fun launch(
            context: Context,
            state: AccountLockedContract.State,
            balance: String?,
            status: KycStatus?,
            clearTask: Boolean
        ) {
            // These extra keys must match the ones read in onCreate and onRestoreInstanceState.
            val intent = Intent(context, AccountLockedActivity::class.java)
            intent.putExtra("STATE", state)
            intent.putExtra("BALANCE", balance)
            intent.putExtra("EXTRA_KYC_STATUS", status)
            if (clearTask) {
                // CLEAR_TASK only takes effect together with NEW_TASK; together they make this
                // screen the only activity in a fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Used until onCreate or onRestoreInstanceState supplies a state; setPendingState can later
     * switch it to pending.
     */
    private var state = AccountLockedContract.State.STATE_KYC_VERIFY_NOW
    /**
     * Null unless passed at launch, restored, or set through setKycStatus; passed as is to
     * onVerifyNowClicked.
     */
    private var kycStatus: KycStatus? = null

    override val presenterClass = AccountLockedPresenterApi::class.java
    private lateinit var binding: ActivityAccountLockedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityAccountLockedBinding>(
            this,
            R.layout.activity_account_locked
        )
        // With no extras the default state stays and the balance text is left unchanged.
        intent.extras?.apply {
            kycStatus = getParcelable("EXTRA_KYC_STATUS")
            state = getSerializable("STATE") as AccountLockedContract.State
            binding.tvBalance.text = getString("BALANCE")
        }
        // The presenter learns the state here, and gets it again on every onResume.
        presenter.setState(state)
        binding.ivMascot.apply {
            setImageResource(R.drawable.ic_mascot_locked)
            // The drawable id is kept as the tag because an ImageView cannot report which resource
            // it shows.
            tag = R.drawable.ic_mascot_locked
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the screen by itself; the presenter answers
        // through methods such as showExitHint or close.
        presenter.onBackPressed()
    }

    override fun openTransactionsLegacy() {
        startActivity(Intent(this, AllTransactionsActivity::class.java))
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun openTransactionsV2() {
       AllTransactionsActivityV2.launch(this, null)
    }

    override fun close() {
        // Finishes this activity and those below it in the task with the same affinity.
        finishAffinity()
    }

    override fun openMultiCurrencyDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
        // Finishing removes this screen from the back stack once the dashboard is started.
        finish()
    }

    override fun showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show()
    }

    override fun openUrlExternal(url: String) {
        IntentLauncher.startOrShowError(Intent(Intent.ACTION_VIEW, Uri.parse(url)), this, getString(R.string.no_apps_error))
    }

    override fun onResume() {
        super.onResume()
        // Passing the field on each resume lets the presenter see a pending state set by
        // setPendingState.
        presenter.onScreenResumed(state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result data is dropped; the presenter receives only the two codes.
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun setKycStatus(kycStatus: KycStatus) {
        this.kycStatus = kycStatus
    }

    override fun openMyCases() {
        startActivity(Intent(this, MyCasesActivity::class.java))
    }

    override fun setPendingState() {
        // Only the stored state changes; the screen is not redrawn here, but the value reaches the
        // presenter on the next resume and survives recreation.
        state = AccountLockedContract.State.STATE_KYC_PENDING
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    /**
     * Sets texts and click handlers for all three buttons but leaves the title and btnText's
     * visibility untouched.
     */
    override fun showDefaultActions() {
        binding.btnText.setText(R.string.view_transactions)
        c.w(
            binding.btnText,
            View.OnClickListener { view -> presenter.onViewTransactionsClicked() })

        binding.btnPrimary.setText(R.string.go_to_skrill_com)
        // The login address goes to the presenter instead of being opened directly.
        c.w(
            binding.btnPrimary, View.OnClickListener { view ->
                presenter.onGoToSkrillClicked(
                    "https://account.payments.example/login"
                )
            })

        binding.btnSecondary.setText(R.string.contact_us)
        c.w(
            binding.btnSecondary,
            View.OnClickListener { view -> presenter.onContactUsClicked() })
    }

    /**
     * Reverses the default order: contact becomes primary, transactions secondary, and btnText is
     * hidden.
     */
    override fun showContactSupportState() {
        binding.tvTitle.setText(R.string.restriction_state_contact_support)

        binding.btnText.visibility = View.GONE

        binding.btnPrimary.setText(R.string.contact_us)
        c.w(
            binding.btnPrimary,
            View.OnClickListener { view -> presenter.onContactUsClicked() })

        binding.btnSecondary.setText(R.string.view_transactions)
        c.w(
            binding.btnSecondary,
            View.OnClickListener { view -> presenter.onViewTransactionsClicked() })
    }

    override fun showMessage(@StringRes stringId: Int) {
        binding.tvTitle.setText(stringId)
    }

    override fun showVerifyNowState() {
        // Only the title and primary button change; the other buttons keep whatever an earlier
        // call set.
        binding.tvTitle.setText(R.string.restriction_state_kyc_verify_now)

        binding.btnPrimary.setText(R.string.verify_now)
        c.w(
            binding.btnPrimary,
            View.OnClickListener { view -> presenter.onVerifyNowClicked(kycStatus) })
    }

    override fun showKycStatusDialog(kycStatus: KycStatus) {
        KycNavigator.startTaldaVik(this, kycStatus, 1)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Runs after onCreate, so the saved values replace the launch extras, and the presenter is
        // given the restored state.
        super.onRestoreInstanceState(savedInstanceState)
        kycStatus = savedInstanceState.getParcelable("EXTRA_KYC_STATUS")
        state = savedInstanceState.getSerializable("STATE") as AccountLockedContract.State
        presenter.setState(state)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_KYC_STATUS", kycStatus)
        // Saving state keeps a pending state across recreation.
        outState.putSerializable("STATE", state)
    }
}
