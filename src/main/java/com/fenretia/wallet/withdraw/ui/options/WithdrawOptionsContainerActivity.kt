/*
 * Hosts the withdraw-options flow in one fragment container, with the presenter driving which
 * screen is shown. The start method brings up the activity, and onCreate initialises the presenter
 * only on a fresh launch. showOptions sets the root list fragment with no back-stack entry.
 * showFragment pushes further screens on top of it, and onDismiss pops the newest one.
 */
package com.fenretia.wallet.withdraw.ui.options

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.withdraw.R
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawOptionsContainerBinding

class WithdrawOptionsContainerActivity : WithdrawOptionsContainerActivityBase<WithdrawOptionsView,
    WithdrawOptionsPresenter2>(), WithdrawOptionsView, WithdrawOptionsNavigator {

    private lateinit var binding: ActivityWithdrawOptionsContainerBinding
    override val presenterClass: Class<WithdrawOptionsPresenter2>
        get() = WithdrawOptionsPresenter2::class.java

    companion object {

        @MethodMarker
        fun start(from: Context) {
            // CLEAR_TOP with SINGLE_TOP means that if this activity is already in the task, the
            // activities above it are finished and the existing instance receives the intent
            // instead of a new one being created.
            from.startActivity(
                Intent(from, WithdrawOptionsContainerActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityWithdrawOptionsContainerBinding::inflate)
        setupToolbar()

        // On recreation the FragmentManager restores the fragments itself, so initialising again
        // here would replace the restored screen.
        if (savedInstanceState == null) {
            presenter.init()
        }
    }

    override fun showFragment(fragment: Fragment, tag: String) {
        // The tag is used both for the fragment and for its back-stack entry, so Back or onDismiss
        // returns to the screen underneath.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun showOptions() {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace with no back-stack entry makes the options list the base screen; commitNow
        // applies it synchronously, which is allowed because nothing is added to the back stack.
        transaction.replace(R.id.fragment_container, WithdrawOptionsFragment.newInstance())
        transaction.commitNow()
    }

    override fun getScreenType(): NextStep = NextStep.PIN

    override fun onDismiss() {
        // Pops the most recent entry added by showFragment; with an empty back stack nothing
        // happens.
        supportFragmentManager.popBackStack()
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbar.toolbar.id, true)
        title = getString(R.string.withdraw_options_title)
    }
}
