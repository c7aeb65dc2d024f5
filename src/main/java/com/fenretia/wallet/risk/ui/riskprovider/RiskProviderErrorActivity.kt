/*
 * Shows a full-screen error for a failed risk-provider request. A caller opens it through start,
 * which packs a DataException into the intent. onCreate unpacks the exception and hands it to the
 * presenter, which picks the description and calls back showDescriptionRes or showDescription. The
 * single button calls presenter.retry, which calls navigateToDashboard back on this activity.
 */
package com.fenretia.wallet.risk.ui.riskprovider

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import annotations.MethodMarker
import app.auth3.NextStep
import app.navigation.Navigator
import app.resources3.ResourceIds
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.risk.databinding.ActivityRiskProviderErrorBinding
import javax.inject.Inject

class RiskProviderErrorActivity : InjectableRiskProviderErrorActivity<RiskProviderErrorView, RiskProviderErrorPresenter>(), RiskProviderErrorView {

    companion object {
        @MethodMarker
        fun start(from: Context, error: DataException) {
            val intent = Intent(from, RiskProviderErrorActivity::class.java)
            // The exception travels as a Serializable extra under this key. onCreate reads the
            // same key and throws if it is absent.
            intent.putExtra("EXTRA_ERROR", error)
            from.startActivity(intent)
        }
    }

    override val presenterClass: Class<RiskProviderErrorPresenter> = RiskProviderErrorPresenter::class.java
    override val nextStep: NextStep
        get() = NextStep.PIN

    private lateinit var binding: ActivityRiskProviderErrorBinding

    @Inject
    lateinit var dashboardFlow: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before presenter.showError runs, because the description
        // callbacks write through it and reading a lateinit before assignment throws.
        binding = bindContentView(ActivityRiskProviderErrorBinding::inflate)
        // API 33 and later use the typed overload. Older versions use the untyped call with a safe
        // cast, so a value of another type becomes null and also triggers the exception below.
        val error = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_ERROR", DataException::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_ERROR") as? DataException
        }) ?: throw IllegalStateException("Missing mandatory extra!")
        presenter.showError(error)
        setupImage()
        setupButton()
    }

    private fun setupImage() = with(binding.messageView.imageWithDescriptionView) {
        setTitle(ResourceIds.risk_provider_error_title)
        setImageType(ImageWithDescriptionView.ImageType.MASCOT)
        setImage(ComponentResources.drawable.ic_mascot_trn_failure)
    }

    private fun setupButton() = with(binding.messageView.buttonGroup) {
        setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(ComponentResources.string.continue_button)
            ) { presenter.retry() }
        )
    }

    override fun showDescriptionRes(@StringRes message: Int) {
        binding.messageView.imageWithDescriptionView.setDescription(message)
    }

    override fun showDescription(message: String) {
        binding.messageView.imageWithDescriptionView.setDescription(message)
    }

    override fun navigateToDashboard() {
        // The button path ends here: the presenter's retry calls this, and it passes this activity
        // to openTermsPage on the injected Navigator.
        dashboardFlow.openTermsPage(this)
    }
}
