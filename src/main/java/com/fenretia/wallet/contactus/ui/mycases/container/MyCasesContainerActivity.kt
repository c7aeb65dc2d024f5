/*
 * Hosts a support-cases screen: the activity inflates its layout, reads a VIP flag from its
 * launching intent and passes it to the presenter, whose callbacks set the title and place a
 * message fragment in the container. Callers launch it through the companion helpers, which pack
 * the flag into extras.
 */
package com.fenretia.wallet.contactus.ui.mycases.container

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenretia.wallet.contactus.ui.mycases.MessageUsFragment
import com.fenretia.wallet.gui.components.R
import md0.ScreenTracked
import app.auth3.NextStep as AuthMode
import ze.EntryPoint
import zd.ContactUsMyCasesBinding

internal class MyCasesContainerActivity : BaseMvpActivity<MyCasesContainerView, MyCasesContainerPresenter>(), MyCasesContainerView {

    companion object {
        @ScreenTracked
        fun start(from: Context, isUserVip: Boolean?) = from.startActivity(createIntent(from, isUserVip))

        fun createIntent(from: Context, isUserVip: Boolean?) =
            Intent(from, MyCasesContainerActivity::class.java).apply {
                // A null flag is stored as null, and onCreate reads it back as false, the same as
                // a missing extra.
                putExtras(
                    bundleOf(
                        "EXTRA_IS_USER_VIP" to isUserVip
                    )
                )
            }
    }

    private lateinit var binding: ContactUsMyCasesBinding
    override val presenterClass = MyCasesContainerPresenter::class.java

    override fun getAuthType() = AuthMode.PIN

    override fun showTitle(titleResId: Int) = setTitle(titleResId)

    override fun showMessageUs(entryPoint: EntryPoint) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.fragmentContainer.id, MessageUsFragment.newInstance(entryPoint))
        // commitNow applies the replace synchronously, so the fragment is attached before this
        // method returns.
        transaction.commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsMyCasesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        backBtn(R.id.toolbar, true)

        val isUserVIP = intent.getBooleanExtra("EXTRA_IS_USER_VIP", false)
        // Runs after binding is set, since showMessageUs uses the binding's container.
        presenter.init(isUserVIP)
    }
}
