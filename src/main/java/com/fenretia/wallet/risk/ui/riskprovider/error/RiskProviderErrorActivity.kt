/*
 * Shows the risk provider error screen. start puts a DataException into the launching intent, and
 * onCreate reads it back and hands it to the presenter. The presenter picks the text and calls
 * showMessage or showMessageRes, both of which write to the info view through the binding. The
 * binding must therefore be set before presenter.showError runs. The retry button is forwarded to
 * the presenter.
 */
package com.fenretia.wallet.risk.ui.riskprovider.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.base.ui.BaseActivity
import app.auth3.NextStep as ScreenLockType
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.risk.R
import com.fenretia.wallet.risk.databinding.ActivityRiskProviderErrorBinding

internal class RiskProviderErrorActivity : BaseActivity<RiskProviderErrorContract.View, RiskProviderErrorContract.Presenter>(),
    RiskProviderErrorContract.View {

    companion object {

        private const val EXTRA_ERROR_KEY = "EXTRA_ERROR"

        @JvmStatic
        fun start(
            context: Context,
            dataException: DataException
        ) {
            val intent = Intent(context, RiskProviderErrorActivity::class.java).apply {
                // The exception travels as a Serializable extra and is read back in onCreate under
                // the same key.
                putExtra(EXTRA_ERROR_KEY, dataException)
            }
            context.startActivity(intent)
        }
    }

    override val presenterClass: Class<RiskProviderErrorContract.Presenter> = RiskProviderErrorContract.Presenter::class.java

    private lateinit var binding: ActivityRiskProviderErrorBinding

    override fun showMessage(message: String) {
        binding.infoView.setDescription(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_risk_provider_error)

        // This extra is supplied only by start, so the activity has to be launched through start;
        // otherwise the cast has no DataException to work on.
        val dataException = intent.getSerializableExtra(EXTRA_ERROR_KEY) as DataException

        presenter.showError(dataException)

        // The activity leaves retrying entirely to the presenter and neither closes nor reloads
        // itself here.
        binding.buttonsView.setOnButtonClickedListener {
            presenter.retry()
        }
    }


    override fun getInputMode(): ScreenLockType = ScreenLockType.PIN

    override fun inject() = appComponent.riskComponent().inject(this)

    override fun showMessageRes(@StringRes message: Int) = binding.infoView.setDescription(message)
}
