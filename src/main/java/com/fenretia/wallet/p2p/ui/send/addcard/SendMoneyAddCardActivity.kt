/*
 * Hosts an AddCardFragment in a screen that slides up, and connects it to the
 * SendMoneyAddCardContract presenter. The fragment reports a filled form through
 * onAddCardRequested, which is passed on to submitAddCardParams, and onCreate asks the presenter
 * for loadInitialData. The presenter answers through the view methods: card types and form resets
 * go to the fragment found in the container, errors open an OK dialog, and closeScreen finishes
 * the activity.
 */
package com.fenretia.wallet.p2p.ui.send.addcard

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import annotations.MethodMarker
import app.auth3.NextStep
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardSource
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyAddCardBinding
import card.model.AddCardParameters as AddCardParameters2

internal class SendMoneyAddCardActivity:
    SendMoneyAddCardBaseActivity<SendMoneyAddCardView, SendMoneyAddCardContract>(),
    SendMoneyAddCardView,
    AddCardFragment.Callback {

    companion object {
        @MethodMarker
        fun start(fromActivity: Activity) {
            fromActivity.startActivity(Intent(fromActivity, SendMoneyAddCardActivity::class.java))
            // Called right after startActivity, so the new screen slides up while the calling one
            // stays still.
            fromActivity.overridePendingTransition(ComponentResources.anim.sliding_up, ComponentResources.anim.do_not_move)
        }
    }

    private lateinit var binding: ActivitySendMoneyAddCardBinding

    override val presenterClass = SendMoneyAddCardContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivitySendMoneyAddCardBinding::inflate)
        // true requests a back button, which the override below replaces with a tinted close icon.
        setUpToolbar(ComponentResources.ViewIds.toolbar, true)

        setTitle(getString(ResourceIdsSecondary.add_card_title))

        // One AddCardFragment fills the container; resetForm and showCardTypes look it up by this
        // container id. It is only set on first creation; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIdsPrimary.fragment_container, AddCardFragment.newInstance(AddCardSource.NewCard()))
                .commit()
        }

        // Unlike the fragment transaction, this runs on every creation, including after
        // recreation.
        presenter.loadInitialData()
    }

    /**
     * The fragment calls this through AddCardFragment.Callback once the form is filled; the
     * parameters go to the presenter unchanged.
     */
    override fun onAddCardRequested(params: AddCardParameters2) {
        presenter.submitAddCardParams(params)
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * The lookup by container id with as? and ?. does nothing when no AddCardFragment is attached
     * there.
     */
    override fun resetForm() {
        (supportFragmentManager.findFragmentById(ResourceIdsPrimary.fragment_container) as? AddCardFragment)?.clearFields()
    }

    /**
     * super runs first so the toolbar exists; the icon is then swapped for ic_ui_close, tinted
     * with the theme's toolbarIconColor.
     */
    override fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setUpToolbar(toolbarLayoutId, includeBackButton)
        setUpToolbarIconWithTintColor(this, ComponentResources.drawable.ic_ui_close, getThemeColor(this,
            ColorResources.toolbarIconColor
        ))
    }

    /**
     * commit() in onCreate runs asynchronously, so if card types arrive before it has executed, no
     * fragment is found and this call does nothing.
     */
    override fun showCardTypes(cards: List<CardType>) {
        (supportFragmentManager.findFragmentById(ResourceIdsPrimary.fragment_container) as? AddCardFragment)?.setCardTypes(cards)
    }

    /**
     * The dialog title is always ComponentResources.string.error, whatever title is passed;
     * errorMessage becomes the body.
     */
    override fun showErrorDialog(title: Int?, errorMessage: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(this,
            ComponentResources.string.error,
            errorMessage
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun closeScreen() {
        finish()
    }
}
