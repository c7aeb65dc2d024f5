/*
 * Collects the user's occupation and, when the launching intent asks for it, a social security
 * number, then hands both to the presenter for submission. The activity stays passive: it forwards
 * SSN edits, search results, back presses and the save click to the presenter. The presenter
 * answers through the view methods to enable the button, show errors, fill in the occupation or
 * navigate away. showOccupation must run before the save button is clicked, since the click reads
 * the lateinit occupation and would otherwise throw.
 */
package com.solvibex.skrillpayments.v2.ui.quaririx.occupation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.QuariRixOccupationBinding
import com.solvibex.skrillpayments.util.TextChangeWatcher
import com.solvibex.skrillpayments.util.TextChangeWatcher.TextChangeListener
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixResponse
import com.solvibex.skrillpayments.v2.data.model.quaririx.Occupation
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.quaririx.QuariRixEscalationActivity
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.search.OccupationSearchActivity
import com.fenretia.wallet.utils.ErrorViewUtils

class QuariRixOccupationActivity :
    BaseMvpActivity<QuariRixOccupationView, QuariRixOccupationPresenter>(),
    QuariRixOccupationView {

    private lateinit var dataBinding: QuariRixOccupationBinding
    /**
     * Set only by showOccupation and read only by the save click listener.
     */
    private lateinit var occupation: Occupation

    companion object {

        private const val EXTRA_SSN_REQUIRED = "i_dology_occupation_ssn_extra"

        @JvmStatic
        fun start(context: Context, ssnRequired: Boolean) {
            val intent = Intent(context, QuariRixOccupationActivity::class.java)
            intent.putExtra(EXTRA_SSN_REQUIRED, ssnRequired)
            context.startActivity(intent)
        }
    }

    override val presenterClass: Class<QuariRixOccupationPresenter> =
        QuariRixOccupationPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_i_dology_occupation)
        setupToolbar(R.id.toolbar, false)
        bindHeader()
        // Shared transition name, so the field passed to the search screen in openOccupationSearch
        // can animate between the two screens.
        ViewCompat.setTransitionName(dataBinding.occupationField, "ANIMATION_SEARCH")
        // Caps SSN input at 11 characters, enough for nine digits written with two separators.
        dataBinding.etSsn.filters = arrayOf(InputFilter.LengthFilter(11))
        dataBinding.etSsn.addTextChangedListener(TextChangeWatcher(object :
            TextChangeListener {
            override fun onTextChanged(newText: String?) {
                // Every edit, including null text, goes to the presenter, which decides validity
                // and may respond through setSubmitEnabled or showSsnError.
                presenter.onSsnChanged(newText)
            }
        }
        ))
        // A missing extra defaults to false, so the SSN counts as not required.
        presenter.setSsnRequired(intent.getBooleanExtra(EXTRA_SSN_REQUIRED, false))
        dataBinding.presenter = presenter
        dataBinding.btnSaveDetails.setOnClickListener {
            // Sends the current field text as typed, even when hideSsnField has hidden the field.
            presenter.submitSsn(dataBinding.etSsn.text.toString(), occupation)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Occupation search results arrive here; the presenter matches the request code and can
        // call showOccupation with the chosen item.
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        dataBinding.btnSaveDetails.isEnabled = isEnabled
    }

    private fun bindHeader() {
        dataBinding.headerView.apply {
            setImageView(R.drawable.ic_occupation)
            setImageVisibility(true)
            setTitleText(getString(R.string.select_occupation_us_regulations_require))
            setTitleVisibility(true)
            setDescVisibility(false)
            setBackgroundVisibility(false)
        }
    }

    /**
     * The presenter decides what back does, such as calling showExitHint on the first press or
     * close afterwards.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    override fun openEscalation(quariRixResponse: QuariRixResponse) {
        QuariRixEscalationActivity.start(this, quariRixResponse)
    }

    override fun openOccupationSearch(requestCode: Int) {
        OccupationSearchActivity.startFromActivity(this, requestCode, dataBinding.occupationField)
    }

    override fun showOccupation(occupation: Occupation) {
        this.occupation = occupation
        dataBinding.occupationField.setText(occupation.name)
    }

    override fun openDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
        finish()
    }

    /**
     * finishAffinity finishes this activity together with the ones below it in the same task.
     */
    override fun close() = finishAffinity()

    override fun showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show()
    }

    override fun hideSsnField() {
        dataBinding.tilSsn.visibility = View.GONE
    }

    /**
     * An invalid value sets the error message, while a valid one passes null, which clears any
     * error already shown.
     */
    override fun showSsnError(isValid: Boolean) {
        ErrorViewUtils.showError(
            dataBinding.tilSsn,
            errorMessage = if (!isValid) getString(R.string.invalid_social_security_number) else null
        )
    }
}
