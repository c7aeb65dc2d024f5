/*
 * Shows a warning screen by inflating its data-bound layout, with a companion start helper that
 * opens it from any Context through an explicit intent. presenterClass hands the contract's
 * Presenter type to BaseActivity, and this class sets no variables or listeners on the binding.
 */
package com.fenretia.wallet.risk.ui.riskprovider.warning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.base.ui.BaseActivity
import app.auth3.NextStep as ScreenLockType
import com.fenretia.wallet.risk.R
import com.fenretia.wallet.risk.databinding.ActivityRiskProviderWarningBinding

class RiskProviderWarningActivity :
    BaseActivity<RiskProviderWarningContract.View2, RiskProviderWarningContract.Presenter>(),
    RiskProviderWarningContract.View2 {
    companion object {
        fun start(from: Context) {
            from.startActivity(Intent(from, RiskProviderWarningActivity::class.java))
        }
    }

    override val presenterClass: Class<RiskProviderWarningContract.Presenter> =
        RiskProviderWarningContract.Presenter::class.java
    override val nextStep = ScreenLockType.PIN

    /**
     * Assigned only in onCreate, after super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRiskProviderWarningBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_risk_provider_warning)
    }
}
