/*
 * Shows a failure screen for a risk-provider error. showError packs fixed image, title and button
 * resource ids plus the error into an intent. onCreate reads the error back and hands it to the
 * presenter, which calls back into showErrorResId or showErrorText. The done action also goes
 * through the presenter, which then asks this screen to open the multi-currency dashboard.
 */
package com.solvibex.skrillpayments.v2.ui.riskProvider

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.StringRes
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.core.data.DataException
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity

class RiskProviderErrorActivity : BaseMvpActivity2<RiskProviderErrorView, RiskProviderErrorActions>(), RiskProviderErrorView {

    override val presenterClass = RiskProviderErrorActions::class.java

    override fun showErrorResId(@StringRes message: Int) = showMessage(getString(message))

    override fun getContentGravity(): Int = Gravity.CENTER

    override fun getButtonGravity(): Int = Gravity.CENTER

    override fun showErrorText(message: String) = showMessage(message)

    override fun navigateToDashboard() = MultiCurrencyDashboardActivity.startDashboard(this)

    override fun onDoneClicked() = presenter.onDoneClicked()

    override fun onContinue() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the activity was started by showError; without a DataException under
        // this key it throws before the presenter sees anything.
        val error = intent.getSerializableExtra("EXTRA_ERROR") as DataException
        presenter.handleError(error)
    }

    companion object {
        @JvmStatic
        fun showError(from: Context, error: DataException) {
            val intent = Intent(from, RiskProviderErrorActivity::class.java)
            val arguments = Bundle()

            // Only EXTRA_ERROR is read back in this file, in onCreate; the image, title and button
            // ids are the same for every error passed in.
            arguments.putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_mascot_fail)
            arguments.putInt("EXTRA_TITLE_RES_ID", R.string.transaction_failed)
            arguments.putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.continue_button)
            arguments.putSerializable("EXTRA_ERROR", error)

            intent.putExtras(arguments)
            from.startActivity(intent)
        }
    }
}
