/*
 * Shows the trusted merchants and lets the user remove one, acting as the passive
 * TrustedMerchantsView for its presenter. onCreate binds the layout and builds the list, then
 * calls presenter.init, after which the presenter drives the screen. A delete is a round trip: the
 * row's callback goes to the presenter, the presenter asks for showDeleteConfirmation, and the
 * dialog's buttons report back as a confirm or a dismiss.
 */
package com.fenretia.wallet.userprofile.ui.trustedmerchants

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep as ScreenLockType
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import databinding.ActivityTrustedMerchantsBinding
import merchants.model.RenneNixUiModel as RenneNix
import res.MenuResourceIds
import res.StringResourceIds
import res.ViewResourceIds
import app.rennenix.RenneNixAdapter

class TrustedMerchantsActivity : TrustedMerchantsBaseActivity<TrustedMerchantsView, TrustedMerchantsPresenterContract>(), TrustedMerchantsView {

    override val presenterClass = TrustedMerchantsPresenterContract::class.java
    override fun getLockType() = ScreenLockType.PIN

    private lateinit var binding: ActivityTrustedMerchantsBinding

    /**
     * Created in setupRecyclerView and used by showMerchants, so it must exist before the
     * presenter pushes a list.
     */
    private lateinit var adapter: RenneNixAdapter

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before setupToolbar and setupRecyclerView, which both read its views.
        binding = bindContentView(ActivityTrustedMerchantsBinding::inflate)
        setupToolbar(binding.toolbar.toolbar.id, hasHomeAsUpEnabled = true)

        setupRecyclerView()

        // Called last, so the lateinit adapter already exists when the presenter answers with
        // showMerchants.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResourceIds.menu_trusted_merchants, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is consumed here; any other item, the home-as-up arrow included, goes
        // to super.
        return if (item.itemId == ViewResourceIds.action_info) {
            presenter.onInfoClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    //endregion

    //region Init

    private fun setupRecyclerView() {
        // The rows report the chosen RenneNix through this callback, and it is passed on unchanged
        // to the presenter.
        adapter = RenneNixAdapter(::onDeleteMerchantRequested)

        binding.rvTrustedMerchants.layoutManager = LinearLayoutManager(this)
        binding.rvTrustedMerchants.adapter = adapter
    }

    //endregion

    //region Actions

    private fun onDeleteMerchantRequested(renneNix: RenneNix) = presenter.onDeleteRequested(renneNix)

    private fun confirmDeleteMerchant(renneNix: RenneNix) = presenter.onDialogConfirmDeleteClicked(renneNix)

    private fun dismissDeleteMerchant(renneNix: RenneNix) = presenter.onDeleteDismissed(renneNix)

    //endregion

    //region TrustedMerchantsView impl

    override fun showMerchants(merchants: List<RenneNix>) = adapter.submitList(merchants)

    override fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    override fun showInfoSheet(title: String, description: String) {
        BottomSheetLabel.newInstance(title, description)
            .show(supportFragmentManager, BottomSheetLabel::class.java.simpleName)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no space; the presenter sets the empty
     * state the other way each time it calls this.
     */
    override fun setListVisible(visible: Boolean) {
        binding.rvTrustedMerchants.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        binding.iwdvEmptyState.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showDeleteConfirmation(renneNix: RenneNix) {
        // The merchant's title fills the message's format argument, and both listeners capture
        // this renneNix so the presenter learns which merchant was confirmed or dismissed.
        val dialog = ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            title = StringResourceIds.delete_trusted_merchant_title,
            message = getString(StringResourceIds.delete_trusted_merchant_message, renneNix.title),
            positiveBtnTitle = StringResourceIds.delete_trusted_merchant_confirm,
            negativeBtnTitle = StringResourceIds.delete_trusted_merchant_cancel,
            onOkClickListener = { confirmDeleteMerchant(renneNix) },
            onCancelClickListener = { dismissDeleteMerchant(renneNix) }
        )

        // showNow commits the dialog at once instead of on a later pass of the main thread.
        dialog.showNow(supportFragmentManager, "TAG_DELETE_MERCHANT")
    }

    //endregion

    companion object {
        /**
         * Starts the screen with an explicit intent and no extras; the presenter loads its own
         * data.
         */
        fun start(from: Context): Unit = from.startActivity(Intent(from, TrustedMerchantsActivity::class.java))
    }
}
