package com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.ratealertsuccess

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import attrs.IconResources
import app.auth3.NextStep as AuthMode
import colorutils.IconResolver
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupType
import com.fenretia.wallet.gui.components.R
import databinding.MoneyTransferRateAlertSuccessBinding
import strings.AppResourceIds

/**
 * The success screen for Money Transfer set up alert flow!
 */
class MoneyTransferRateAlertSuccessActivity :
    BaseMvpActivity<MyCasesContainerView, MyCasesContainerPresenter>(),
    MyCasesContainerView {

    private lateinit var binding: MoneyTransferRateAlertSuccessBinding

    override val presenterClass: Class<MyCasesContainerPresenter> get() {
        return MyCasesContainerPresenter::class.java
    }

    override fun getAuthType() = AuthMode.PIN

    companion object {


        fun start(from: Context) {
            val intent = Intent(from, MoneyTransferRateAlertSuccessActivity::class.java)
            from.startActivity(intent)
        }
    }

    private fun setupViews() {
        binding.content.imageWithDescriptionView.apply {
            setImage(R.drawable.ic_success)
            setTitle(getString(AppResourceIds.alertSuccessTitle))
        }

        binding.content.buttonGroup.setButtonGroupType(
            ButtonGroupType.SingleButton(
                getString(R.string.ok),
                { presenter().onOkClicked() },
            ),
        )
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoneyTransferRateAlertSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        window.statusBarColor = IconResolver.resolveColor(
            this,
            IconResources.statusBarColor,
        )
    }
}
