/*
 * Lets the user pick an interest currency from a list and confirm it through a dialog, with the
 * presenter driving each step. onCreate inflates the layout, wires the list and confirm button,
 * then calls presenter.init(). The presenter feeds data back through the view methods: the
 * currency list, the stored selection and enabling the button. The confirm button calls
 * presenter.confirmInterest. showConfirmation opens a dialog whose button and dismissal are
 * reported back to the presenter. selectedInterest is the shared state, and both confirm paths do
 * nothing until it is set.
 */
package com.fenretia.wallet.crypto.ui.interest

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import themeutils.getColorFromAttr
import databinding.CryptoInterestBinding
import com.fenretia.wallet.crypto.ui.interest.CryptoInterestPresenter
import interestcontract.CryptoInterestView
import interestlist.InterestAdapter
import themeres.R as ThemeRes
import cryptores.R as CryptoRes
import interestmodel.InterestCurrency
import messagedialog.MessageDialogButtonListener
import messagedialog.MessageDialogDismissListener
import com.fenretia.wallet.components.templates.MessageDialogFragment
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class CryptoInterestActivity : BaseMvpActivity<CryptoInterestView, CryptoInterestPresenter>(),
    CryptoInterestView,
    MessageDialogDismissListener,
    MessageDialogButtonListener {
    /**
     * The base activity gets the PIN variant as this screen's auth type.
     */
    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    companion object {
        /**
         * Starts the activity right away and returns the same Intent, so a caller must not start
         * it again.
         */
        fun start(from: Activity): Intent {
            val intent = Intent(from, CryptoInterestActivity::class.java)
            from.startActivity(intent)

            return intent
        }
    }

    private lateinit var binding: CryptoInterestBinding

    override val presenterClass: Class<CryptoInterestPresenter>
        get() = CryptoInterestPresenter::class.java

    /**
     * Stays null until the presenter calls setSelectedInterest; the confirm button and the dialog
     * button both skip the presenter while it is null.
     */
    private var selectedInterest: String? = null

    /**
     * Created with the activity, but the lambda reads presenter only when an item is tapped, which
     * is after onCreate has run.
     */
    private val adapter = InterestAdapter { item ->
        presenter.selectItem(item)
    }

    override fun showErrorToast() {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast
            .makeText(applicationContext, getString(CryptoRes.string.interest_error_message), Toast.LENGTH_LONG)
            .show()
    }

    override fun showInterestCurrencies(interestCurrencies: List<InterestCurrency>) {
        adapter.submitList(interestCurrencies)
    }

    override fun setSelectedInterest(selectedInterest: String) {
        this.selectedInterest = selectedInterest
    }

    override fun enableButton() {
        binding.confirmButton.setIsEnabled(true)
    }

    /**
     * Every dismissal is reported, whatever the value of which.
     */
    override fun onDismiss(dialog: DialogInterface, which: Int) {
        presenter.onDialogDismissed()
    }

    /**
     * requestCode is ignored; showConfirmation is the only place that opens this dialog, with
     * request code 100.
     */
    override fun onMessageDialogButtonClicked(requestCode: Int) {
        selectedInterest?.let { presenter.onInterestConfirmed(it) }
    }

    override fun showConfirmation() {
        // This activity is registered as both dismiss and button listener, so the dialog's events
        // arrive in onDismiss and onMessageDialogButtonClicked.
        MessageDialogFragment.Builder(100)
            .setCloseIcon(com.fenretia.wallet.gui.components.R.drawable.ic_close_template)
            .setTitle(getString(CryptoRes.string.interest_confirmation_title))
            .setImage(com.fenretia.wallet.gui.components.R.drawable.ic_buy_sell_crypto)
            .setMessageTitle(getString(CryptoRes.string.interest_confirmation_message_title))
            .setMessage(getString(CryptoRes.string.interest_confirmation_message))
            .setButtonTitle(getString(CryptoRes.string.interest_confirmation_button_title))
            .setDismissListener(this)
            .setButtonListener(this)
            .build()
            .show(
                supportFragmentManager,
                "MessageDialogFragment"
            )
    }

    override fun inject() {
        component().interestComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so view callbacks such as enableButton must not run before this
        // line.
        binding = CryptoInterestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        with(binding.interestList) {
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because inside with(...) a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@CryptoInterestActivity.adapter
        }

        binding.confirmButton.setOnButtonClickedListener {
            selectedInterest?.let { presenter.confirmInterest(it) }
        }

        // Runs last, so the list, button and toolbar are ready for any view callbacks the
        // presenter makes.
        presenter.init()
    }

    private fun setupToolbar() {
        enableToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)

        val icon = ContextCompat.getDrawable(
            this,
            com.fenretia.wallet.gui.components.R.drawable.ic_close_template
        )
        // If the drawable lookup returns null, no tint is applied and the action bar gets a null
        // indicator.
        icon?.setTint(getColorFromAttr(this, ThemeRes.attr.toolbarIconColor))
        supportActionBar?.setHomeAsUpIndicator(icon)
    }
}
