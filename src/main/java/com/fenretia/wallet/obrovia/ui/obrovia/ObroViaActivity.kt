package com.fenretia.wallet.obrovia.ui.obrovia

import obrovia.di.ObroViaInjector
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import app.consent.prefs.DataPrefsConfig
import app.consent.prefs.MessageParams
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import com.fenretia.wallet.obrovia.ui.registrationstep.ObroViaRegistrationStepFragment
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import javax.inject.Inject
import resource.ids.IdResources
import signup.ObroViaResult

/**
 * Hosts the dynamic registration steps of the sign-up flow. It is opened through
 * ObroViaConfigContract or ObroViaDeepLinkContract, and its result is read by ObroViaResultParser
 * from EXTRA_UNIFIED_SIGN_UP_RESULT.
 */
class ObroViaActivity : BaseMvpActivity<ObroViaView, ObroViaPresenter>(),
    ObroViaView,
    ObroViaRegistrationStepFragment.RegistrationCallback {

    /**
     * Written directly by ObroViaActivityInjector, so it must stay non-private.
     */
    @Inject
    lateinit var localizationsProvider: LocalizationsProvider

    override val presenterClass: Class<ObroViaPresenter> = ObroViaPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        ObroViaInjector.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = IdResources.fragmentContainer })

        // On recreation the step fragment is restored by the fragment manager, so the flow is
        // set up only once.
        if (savedInstanceState == null) {
            presenter.init(readDataPrefsConfig(intent), readDeepLinkParams(intent))
        }
    }

    /**
     * ObroViaDeepLinkContract reuses an open screen (CLEAR_TOP with SINGLE_TOP), so a new deep link
     * reaching it restarts the set-up with its values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.init(readDataPrefsConfig(intent), readDeepLinkParams(intent))
    }

    override fun showRegistrationStep() {
        if (supportFragmentManager.findFragmentById(IdResources.fragmentContainer) !is ObroViaRegistrationStepFragment) {
            supportFragmentManager.commitNow {
                replace(IdResources.fragmentContainer, ObroViaRegistrationStepFragment.newInstance())
            }
        }
    }

    override fun onRegistrationResult(result: ObroViaResult) {
        presenter.onRegistrationResult(result)
    }

    /**
     * Every outcome, Canceled included, travels as the result extra; the result code is not read
     * by ObroViaResultParser.
     */
    override fun closeWithResult(result: ObroViaResult) {
        val resultCode = if (result is ObroViaResult.Success) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(resultCode, Intent().putExtra(EXTRA_UNIFIED_SIGN_UP_RESULT, result))
        finish()
    }

    override fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showTimeout()
    }

    override fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showNoNetwork()
    }

    override fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showGeneralError()
    }

    private fun readDataPrefsConfig(intent: Intent): DataPrefsConfig? =
        IntentCompat.getParcelableExtra(intent, EXTRA_DATA_PREFS_CONFIG, DataPrefsConfig::class.java)

    private fun readDeepLinkParams(intent: Intent): MessageParams? =
        IntentCompat.getParcelableExtra(intent, EXTRA_DEEP_LINK_PARAMS, MessageParams::class.java)

    companion object {
        private const val EXTRA_DATA_PREFS_CONFIG = "EXTRA_DATA_PREFS_CONFIG"
        private const val EXTRA_DEEP_LINK_PARAMS = "EXTRA_DEEP_LINK_PARAMS"
        private const val EXTRA_UNIFIED_SIGN_UP_RESULT = "EXTRA_UNIFIED_SIGN_UP_RESULT"
    }
}
