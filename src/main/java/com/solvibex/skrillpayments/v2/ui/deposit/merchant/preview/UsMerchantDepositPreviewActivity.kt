/*
 * Shows a preview of one US merchant for a deposit. start() puts the UsMerchantUiModel into the
 * launch intent. onCreate reads it back and gives it to the presenter. In the presenter shown
 * here, setUsMerchant calls straight back into showUsMerchant, which puts the preview fragment
 * into the layout's fragment container.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.merchant.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityUsMerchantDepositPreviewBinding
import com.solvibex.skrillpayments.utils.getParcelableOrThrow
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.deposit.UsMerchantDepositPreviewFragment
import com.solvibex.skrillpayments.v2.ui.deposit.model.UsMerchantUiModel

class UsMerchantDepositPreviewActivity : BaseMvpActivity<UsMerchantDepositPreviewView, UsMerchantDepositPreviewPresenterApi>(),
        UsMerchantDepositPreviewView {

    override val presenterClass: Class<UsMerchantDepositPreviewPresenterApi> = UsMerchantDepositPreviewPresenterApi::class.java

    override fun getAuthType(): AuthType {
        return AuthType.NONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be set first, because setupToolbar looks up R.id.toolbar inside it.
        val binding = DataBindingUtil.setContentView<ActivityUsMerchantDepositPreviewBinding>(this, R.layout.activity_us_merchant_deposit_preview)
        setupToolbar(R.id.toolbar, true)

        // Fails fast with IllegalStateException if the activity was started without extras.
        // getParcelableOrThrow uses the same message when the key is absent, and the cast throws
        // ClassCastException if another Parcelable type is stored under that key.
        checkNotNull(intent.extras) { "Merchant Data not provided!" }.run {
            val merchant = getParcelableOrThrow("US_MERCHANT_UI_MODEL", "Merchant Data not provided!") as UsMerchantUiModel
            // This runs on every onCreate, including after recreation, so the fragment is set
            // again each time.
            presenter.setUsMerchant(merchant)
        }
    }

    override fun showUsMerchant(usMerchantUiModel: UsMerchantUiModel) {
        // replace, not add, keeps at most one preview fragment in the container, even if this is
        // called again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, UsMerchantDepositPreviewFragment.newInstance(usMerchantUiModel))
            .commit()
    }

    companion object {

        @JvmStatic
        fun start(from: Context, usMerchant: UsMerchantUiModel) {
            // The extra key must match the one read in onCreate.
            from.startActivity(Intent(from, UsMerchantDepositPreviewActivity::class.java)
                .putExtra("US_MERCHANT_UI_MODEL", usMerchant))
        }
    }
}
