/*
 * Screen that lists the user's crypto alerts and acts as a passive view for a presenter reached
 * through getPresenter(). Item taps, delete taps, the add button and the dialog's confirm action
 * are all forwarded to the presenter. The presenter calls back into showCryptoTriggers,
 * setEmptyStateVisible, showDeleteAlertDialog and openCreateAlert. A refresh is requested on every
 * onResume, so the list is reloaded whenever the screen returns to the foreground.
 */
package com.fenretia.wallet.crypto.ui.triggers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.crypto.databinding.ActivityCryptoAlertsBinding
import com.fenretia.wallet.crypto.ui.triggers.adapter.CryptoTriggersAdapter
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import model.CryptoTrigger

class CryptoAlertsActivity : BaseMvpActivity<CryptoAlertsContract.View2, CryptoAlertsContract.Presenter>(), CryptoAlertsContract.View2 {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CryptoAlertsActivity::class.java))
        }

        /**
         * Tag under which the confirmation dialog is registered with the fragment manager.
         */
        private const val deleteAlertDialogTag = "deleteAlertDialog"
    }

    private lateinit var binding: ActivityCryptoAlertsBinding

    /**
     * Built at construction, but getPresenter() runs only when an item is clicked. The delete
     * callback passes just the trigger's id, not the whole item.
     */
    private val adapter = CryptoTriggersAdapter(
        {
            getPresenter().onCryptoTriggerClicked(it)
        },
        {
            getPresenter().onDeleteCryptoTriggerClicked(it.id)
        }
    )

    override val presenterClass: Class<CryptoAlertsContract.Presenter> = CryptoAlertsContract.Presenter::class.java

    override fun getAuthType() = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, because binding is lateinit and reading it earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_alerts)
        setupToolbar(R.id.toolbar, true)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the create-alert screen, not only on first
        // display.
        getPresenter().onViewResumed()
    }

    private fun setupViews() {
        binding.rvCryptoAlerts.setAdapter(adapter)
        binding.rvCryptoAlerts.setItemAnimator(
            ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
        )
        binding.btnAddAlert.setOnClickListener { getPresenter().onAddAlertClicked() }
    }

    override fun showCryptoTriggers(cryptoTriggers: List<CryptoTrigger>) {
        adapter.updateItems(cryptoTriggers)
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        binding.iwdvNoAlerts.isVisible = visible
    }

    override fun showDeleteAlertDialog(cryptoTriggerId: Long) {
        // showNow adds the dialog synchronously. Only the positive action deletes the captured id,
        // and the negative action is null.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.crypto_delete_alert_title,
            R.string.crypto_delete_alert_description,
            R.string.crypto_delete_alert_positive,
            R.string.crypto_delete_alert_negative,
            { getPresenter().deleteCryptoTrigger(cryptoTriggerId) },
            null
        ).showNow(supportFragmentManager, deleteAlertDialogTag)
    }

    override fun openCreateAlert() {
        CreateCryptoAlertActivity.launch(this, null)
    }
}
