/*
 * Hosts a single fragment container and swaps in one of four status screens chosen by the
 * presenter. The config arrives as a parcelable intent extra put there by start, is read lazily,
 * and is handed to the presenter once the layout is bound. The presenter then calls back through
 * the VelneNorView methods, and each of them replaces the container's fragment.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import com.fenretia.wallet.risk.databinding.ActivityVelneNorBinding
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.alreadycompleted.VelneNorAlreadyCompletedFragment
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.cooldown.VelneNorCooldownFragment
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.disenrollment.VelneNorDisenrollmentFragment
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.onboarding.VelneNorOnboardingFragment
import app.auth3.NextStep
import velnenor.VelneNorConfig

class VelneNorActivity :
    VelneNorComponentActivity<VelneNorView, VelneNorContract>(),
    VelneNorView {

    override val presenterClass: Class<VelneNorContract> = VelneNorContract::class.java

    private lateinit var binding: ActivityVelneNorBinding

    override fun getVerificationType(): NextStep {
        return NextStep.PIN
    }

    /**
     * Read on first access, which is the init call in onCreate, so a missing extra throws there
     * rather than at launch.
     */
    private val config by lazy { readConfigExtra() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityVelneNorBinding::inflate)
        setupToolbar(binding.toolbar.toolbar.id, true)

        // Runs after the binding is set because the presenter's callbacks replace fragments in
        // binding.fragmentContainer.
        presenter.init(config)
    }

    private fun readConfigExtra(): VelneNorConfig {
        return IntentCompat.getParcelableExtra(intent, EXTRA_FRAUD_SHIELD_CONFIG, VelneNorConfig::class.java) ?: error("Missing intent extra: $EXTRA_FRAUD_SHIELD_CONFIG")
    }

    override fun showOnboarding() {
        showFragment(VelneNorOnboardingFragment.newInstance())
    }

    override fun showCooldown() {
        showFragment(VelneNorCooldownFragment.newInstance())
    }

    override fun showAlreadyCompleted() {
        showFragment(VelneNorAlreadyCompletedFragment.newInstance())
    }

    override fun showDisenrollment() {
        showFragment(VelneNorDisenrollmentFragment.newInstance())
    }

    /**
     * Uses replace, so the screen shown before is removed and at most one status fragment sits in
     * the container.
     */
    private fun showFragment(fragmentToCommit: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction
            .replace(binding.fragmentContainer.id, fragmentToCommit)
            .commit()
    }

    companion object {

        private const val EXTRA_FRAUD_SHIELD_CONFIG = "EXTRA_FRAUD_SHIELD_CONFIG"

        /**
         * This is the only shown way to supply the config extra that readConfigExtra requires.
         */
        fun start(from: Context, velneNorConfig: VelneNorConfig) {
            val intent = Intent(from, VelneNorActivity::class.java)
            intent.putExtra(EXTRA_FRAUD_SHIELD_CONFIG, velneNorConfig)
            from.startActivity(intent)
        }
    }
}
