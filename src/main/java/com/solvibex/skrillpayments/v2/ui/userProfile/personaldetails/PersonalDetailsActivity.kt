/*
 * Shows the signed-in customer's personal details screen, driven by a presenter through the
 * PersonalDetailsView callbacks. It is started through one of two static helpers, and each one
 * puts a different extra into the intent. onCreate binds the layout and hands the presenter to the
 * binding. It then asks the presenter to decorate the header and load the profile. The presenter
 * calls back to set either a level or a KYC chip on the collapsing header, fill in the name,
 * details and phone rows, or open a login page in an external app.
 */
package com.solvibex.skrillpayments.v2.ui.userProfile.personaldetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.i.PersonalDetailsBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.userProfile.widgets.UserProfileCollapsingHeaderViewContract
import com.solvibex.skrillpayments.v2.ui.userProfile.widgets.UserProfileCollapsingHeaderViewContract.KycStatusChipState

class PersonalDetailsActivity :
    BaseMvpActivity<PersonalDetailsView, PersonalDetailsPresenterContract>(),
    PersonalDetailsView {

    companion object {
        /**
         * Stores the level under EXTRA_CURRENT_LEVEL. setCurrentLevel reads it back with 0 as the
         * default, so passing 0 behaves the same as passing no level.
         */
        @JvmStatic
        fun start(from: Context, level: Int) {
            from.startActivity(
                Intent(from, PersonalDetailsActivity::class.java)
                    .putExtra("EXTRA_CURRENT_LEVEL", level)
            )
        }

        /**
         * Stores the chip state as a Serializable extra, which applyKycStatusFromIntent reads
         * back. This starter sets no level extra, so setCurrentLevel would leave the header
         * untouched.
         */
        @JvmStatic
        fun startWithKycState(from: Context, kycStatusChipState: KycStatusChipState) {
            from.startActivity(
                Intent(from, PersonalDetailsActivity::class.java)
                    .putExtra("EXTRA_KYC_STATUS_CHIP_STATE", kycStatusChipState)
            )
        }
    }

    override val presenterClass = PersonalDetailsPresenterContract::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    private lateinit var binding: PersonalDetailsBinding

    /**
     * The binding is assigned and given the presenter before updateVisibility and loadProfile run.
     * The presenter's view callbacks read the lateinit binding and would throw if it were still
     * unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.surface, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_details)
        binding.presenter = presenter

        presenter.updateVisibility()
        presenter.loadProfile()
        setupToolbar(R.id.toolbar, true)
    }

    override fun showUserDetails(userDetails: PersonalDetailsUiModel) {
        binding.userDetails = userDetails
    }

    /**
     * Example: start(context, 3) makes the header show level 3. A launch through startWithKycState
     * carries no level extra, so the default 0 skips the header.
     */
    override fun setCurrentLevel() {
        with(intent) {
            val currentLevel = getIntExtra("EXTRA_CURRENT_LEVEL", 0)

            if (currentLevel != 0) {
                (binding.collapsingHeaderLayout.headerView as UserProfileCollapsingHeaderViewContract)
                    .setLevel(currentLevel)
            }
        }
    }

    override fun openLoginPage() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://account.wallet.example/login")
        // The chooser lets the user pick which app opens the link, and the null argument gives it
        // no title.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun showCustomerHeader(fullName: String, customerId: String) {
        binding.collapsingHeaderLayout.apply {
            setAvatar(R.drawable.ic_transactions_peer)
            title = fullName
            // Joins the customer_id string, a colon, a space and the id, so an id of 42 produces a
            // subtitle ending in ": 42".
            subtitle = getString(R.string.customer_id) + ": $customerId"
        }
    }

    /**
     * The presenter calls this only for a non-empty phone number; otherwise both rows keep the
     * visibility the layout gives them.
     */
    override fun showPhoneNumber() {
        binding.tvLabelPhoneNumber.visibility = View.VISIBLE
        binding.tvPhoneNumber.visibility = View.VISIBLE
    }

    override fun applyKycStatusFromIntent() {
        with(intent) {
            // An absent extra leaves the header without a chip.
            val kycStatusChipState = getSerializableExtra("EXTRA_KYC_STATUS_CHIP_STATE") as? KycStatusChipState ?: return

            applyKycStatusChip(kycStatusChipState)
        }
    }

    /**
     * Only the verified and pending states change the header; any other state leaves it as it is.
     */
    private fun applyKycStatusChip(kycStatusChipState: KycStatusChipState) {
        when (kycStatusChipState) {
            KycStatusChipState.KYC_STATUS_CHIP_VERIFIED -> {
                (binding.collapsingHeaderLayout.headerView as UserProfileCollapsingHeaderViewContract)
                    .showVerifiedChip()
            }
            KycStatusChipState.KYC_STATUS_CHIP_PENDING -> {
                (binding.collapsingHeaderLayout.headerView as UserProfileCollapsingHeaderViewContract)
                    .showPendingChip()
            }
            else -> Unit
        }
    }
}
