/*
 * Hosts the card-entry fragment of the send-money flow on a screen that requires PIN
 * authentication. The static start method launches it from any activity with a slide-up animation.
 * onCreate inflates the bound layout, sets up a toolbar whose back indicator becomes a close icon,
 * and adds the fragment only on first creation.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount._new.addcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyAddCardBinding as SendMoneyAddCardBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.send.amount._new.addcard.content.SendMoneyAddCardFragment
import com.fenretia.wallet.mvp.MvpView
import kotlin.jvm.JvmStatic

class SendMoneyAddCardActivity : BaseMvpActivity<Any, SendMoneyAddCardContract>(),
    MvpView {

    companion object {

        @JvmStatic
        fun start(fromActivity: Activity) {
            fromActivity.apply {
                val addCardIntent = Intent(this, SendMoneyAddCardActivity::class.java)

                startActivity(addCardIntent)
                // Applies to the transition just started, so it must follow startActivity;
                // do_not_move keeps the calling screen still while this one slides up.
                overridePendingTransition(R.anim.challenge_slide_up, R.anim.do_not_move)
            }
        }
    }

    override val presenterClass: Class<SendMoneyAddCardContract> get() {
        return SendMoneyAddCardContract::class.java
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override fun setupToolbar(toolbarId: Int, hasBackButton: Boolean) {
        super.setupToolbar(toolbarId, hasBackButton)

        // Runs after the base setup so the close icon replaces the default up indicator; if there
        // is no action bar, the call is skipped.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<SendMoneyAddCardBinding>(this, R.layout.activity_send_money_add_card)

        // Needs the layout set first, since R.id.toolbar lives in the inflated content view.
        setupToolbar(R.id.toolbar, true)
        setTitle(getString(R.string.p2p_enter_card_details_title))

        // The fragment is only set on first creation; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container_add_card_fragment,
                SendMoneyAddCardFragment.newInstance()
            ).commit()
        }
    }

}
