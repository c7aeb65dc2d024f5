/*
 * Screen that asks the user to turn NFC on, acting as the view for NfcEducationalContract. On
 * every resume it rebinds the layout, sets up the toolbar and the message with its continue
 * button, then reports the NFC adapter state to the presenter. If NFC is on, the presenter calls
 * finishWithResult and the screen closes with RESULT_OK. The continue button goes through the
 * presenter to openNfcSettings, and coming back from settings resumes the screen, which repeats
 * the check.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.nfc

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import android.view.View
import activityresult.bindContentView
import com.fenretia.wallet.cardmanagement.addcard.ui.nfc.Hilt_NfcEducationalActivity as NfcEducationalInjectedActivity
import app.auth3.NextStep
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.cardmanagement.addcard.databinding.ActivityNfcEducationalBinding
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor

class NfcEducationalActivity : NfcEducationalInjectedActivity<NfcEducationalView, NfcEducationalContract>(), NfcEducationalView {

    private lateinit var binding: ActivityNfcEducationalBinding
    override val viewModelClass = NfcEducationalContract::class.java
    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun onResume() {
        super.onResume()
        // Because binding happens in onResume, the content view is replaced on each resume and the
        // toolbar and message are set up again.
        binding = bindContentView(ActivityNfcEducationalBinding::inflate)
        setupToolbar(ComponentResources.drawable.ic_ui_close)
        setupNfcView()
        // getDefaultAdapter returns null on devices without NFC hardware, so the presenter is not
        // told anything and the screen stays open.
        val adapter = NfcAdapter.getDefaultAdapter(this)
        adapter?.let {
            presenter.onNfcStatusChanged(it.isEnabled)
        }
    }

    private fun setupNfcView() {
        with(binding.messageView) {
            with(imageWithDescriptionView) {
                setImage(ComponentResources.drawable.ic_il_nfc)
                setTitle(getString(CardErrorMessage.NFC_SCREEN_PROMPT))
                setDescription(getString(CardErrorMessage.NFC_SCREEN_BODY))
            }
            buttonGroup.setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    getString(CardErrorMessage.NFC_SCREEN_CTA),
                    ::onContinueClick,
                ),
            )
        }
    }

    /**
     * Takes a View so the function reference fits the click callback that SingleButtonConfig
     * expects, and hands the decision to the presenter.
     */
    private fun onContinueClick(view: View) {
        presenter.onContinue()
    }

    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun openNfcSettings() {
        // On Android 10 (API Q) and later this opens the NFC settings panel shown over the app,
        // and on older versions the full NFC settings screen.
        val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Intent(Settings.Panel.ACTION_NFC)
        } else {
            Intent(Settings.ACTION_NFC_SETTINGS)
        }
        // startActivity throws when no activity can handle the intent; any exception goes to the
        // presenter's error handling instead of crashing the screen.
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            presenter.onError(exception)
        }
    }

    private fun setupToolbar(iconId: Int) {
        // The toolbar must become the action bar first, otherwise supportActionBar is null and the
        // next two calls do nothing.
        delegate.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setUpToolbarIconWithTintColor(this, iconId, getThemeColor(this, ColorResources.w500))
    }

    companion object {
        fun start(from: Activity) {
            val intent = Intent(from, NfcEducationalActivity::class.java)
            from.startActivity(intent)
        }
    }
}
