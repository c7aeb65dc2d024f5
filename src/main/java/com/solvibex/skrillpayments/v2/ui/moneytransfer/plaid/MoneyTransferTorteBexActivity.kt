/*
 * Shows a centred image-and-message screen whose content comes from integer resource IDs and a
 * toolbar title packed into the launching intent, and routes the user onward from it. Button
 * clicks go to the presenter. The presenter answers through the view callbacks, which either hand
 * off to a NavigationResolver read from the intent or open MyCasesActivity. Each of those
 * callbacks finishes this screen afterwards.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.plaid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.solvibex.skrillpayments.v2.ui.mycases.MyCasesActivity
import com.solvibex.skrillpayments.v2.ui.plaid.navigation.NavigationResolver
import kotlin.jvm.JvmStatic

class MoneyTransferTorteBexActivity :
    BaseMvpActivity2<MoneyTransferTorteBexView, MoneyTransferTorteBexPresenterContract>(),
    MoneyTransferTorteBexView {

    /**
     * Nullable, and stays null when the intent has no EXTRA_NAVIGATION_RESOLVER; in that case both
     * phone-status callbacks skip navigation but still finish.
     */
    private var navigationResolver: NavigationResolver? = null

    override val presenterClass: Class<MoneyTransferTorteBexPresenterContract> =
        MoneyTransferTorteBexPresenterContract::class.java

    override fun getContentGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationResolver = intent.getParcelableExtra<NavigationResolver>(
            "EXTRA_NAVIGATION_RESOLVER"
        )
    }

    override fun onSecondaryButtonClick() {
        presenter.onSecondaryAction()
    }

    override fun onPrimaryButtonClick() {
        // Reports to the presenter whether the secondary button is VISIBLE at click time; GONE and
        // INVISIBLE both count as false.
        presenter.setSecondaryButtonVisible(mBinding.btnSecondary.visibility == View.VISIBLE)
    }

    override fun showPhoneVerified() {
        // Passes the message and button-label resource IDs, the resolved label text, and
        // parameters the resolver extracts from this intent; finish runs afterwards whether or not
        // navigation happened.
        navigationResolver?.navigate(
            this,
            R.string.money_transfer_ach_onboarding_message_phone_verified,
            R.string.pay_with_bank_account,
            getString(R.string.pay_with_bank_account),
            navigationResolver?.getParams(intent)
        )
        finish()

    }

    override fun openMyCases() {
        val myCasesIntent = Intent(this, MyCasesActivity::class.java)
        startActivity(myCasesIntent)
        finish()
    }

    override fun showPhoneNotVerified() {
        navigationResolver?.navigate(
            this,
            R.string.money_transfer_ach_onboarding_message_phone_not_verified,
            R.string.plaid_add_bank_account,
            getString(R.string.plaid_add_bank_account),
            navigationResolver?.getParams(intent)
        )
        finish()
    }

    companion object {

        @JvmStatic
        fun launch(from: Context) {
            // Resource IDs go in as plain ints. Only the toolbar title is turned into text here,
            // using the caller's context.
            val bundle = Bundle()
            bundle.putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_ach_verified)
            bundle.putInt("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_onboarding_background_v2)
            bundle.putInt("EXTRA_STATUS_BAR_COLOR_ID", R.color.secondary_80)
            bundle.putInt("EXTRA_TITLE_RES_ID", R.string.bank_account_needs_verification)
            bundle.putInt("EXTRA_MESSAGE_RES_ID", R.string.bank_account_cannot_be_used_description)
            bundle.putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.contact_us)
            bundle.putString(
                "EXTRA_TOOLBAR_TITLE",
                from.getString(R.string.plaid_manual_activation_educational_title)
            )

            val intent = Intent(
                from,
                MoneyTransferTorteBexActivity::class.java
            ).putExtras(bundle)
            from.startActivity(intent)
        }

    }

}
