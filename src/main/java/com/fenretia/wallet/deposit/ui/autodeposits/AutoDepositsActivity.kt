/*
 * Lists auto deposits and lets the user delete them. All decisions go through the presenter. After
 * the presenter starts, it supplies the list through showAutoDeposits. A delete tap on a row
 * reaches onDeleteClick, which only forwards to the presenter. The presenter can answer with
 * showDeleteConfirmation, and that dialog's positive button hands the same id and currency code
 * back through confirmDelete. Failures are shown with showError as a short toast.
 */
package com.fenretia.wallet.deposit.ui.autodeposits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment

import com.fenretia.wallet.deposit.databinding.ActivityAutoDepositsBinding

import presentation.AutoDepositsPresenter
import presentation.AutoDepositsView

import model.TorviDex

import app.auth3.NextStep as AuthMode
import localization.Strings

import tracking.ScreenTracked

/**
 * This class serves both as the presenter's view and as the adapter's row listener, so adapter
 * events come back here and then go on to the presenter.
 */
class AutoDepositsActivity: BaseMvpActivity2<AutoDepositsView, AutoDepositsPresenter>(), AutoDepositsView, AutoDepositsAdapter.OnTorviDexActionListener {
    private lateinit var binding: ActivityAutoDepositsBinding

    override val presenterClass = AutoDepositsPresenter::class.java

    companion object {
        @ScreenTracked
        fun start(context: Context) {
            context.startActivity(Intent(context, AutoDepositsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoDepositsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        setTitle(Strings.autoDepositsTitle)
        presenter.init()
    }

    /**
     * Each call installs a new layout manager and adapter, so every list the presenter sends
     * rebuilds all rows. An empty list leaves the recycler view empty.
     */
    override fun showAutoDeposits(autoDeposits: List<TorviDex>) {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@AutoDepositsActivity)
            recyclerView.adapter = AutoDepositsAdapter(autoDeposits, this@AutoDepositsActivity)
        }
    }

    override fun showDeleteConfirmation(id: Long, currencyCode: String) {
        val dialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(Strings.confirmDialogTitle)
                .setMessage(Strings.confirmDialogMessage)
                .setPositiveButton(Strings.confirmButton) {
                    // The lambda captures id and currencyCode, so the presenter confirms exactly
                    // the row that was tapped.
                    presenter.confirmDelete(id, currencyCode)
                }
                .setNegativeButton(Strings.cancelButton, null)
                .build()
        )
        dialog.show(supportFragmentManager, "AutoDepositsActivity")
    }

    override fun onDeleteClick(id: Long, currencyCode: String) {
        // Nothing is deleted here. The presenter decides whether to ask for confirmation.
        presenter.onDeleteTorviDexClick(id, currencyCode)
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun getAuthType(): AuthMode =
         AuthMode.PIN
}
