/*
 * Injects the verification activity from one lazily built component that is cached for the
 * process, and parses that activity's result through a shared contract.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenretia.wallet.kyc.internal.ui.KycVerificationActivity
import kyc.config.FlowResult
import app.kyc3.KycVerificationComponent as DaggerKycVerificationComponent
import app.kyc3.KycVerificationComponent2 as KycVerificationComponent
import app.kyc.launch.KycVerificationContract

internal object KycInjector {

    /**
     * Volatile so that a component written under the lock is visible to threads that read it
     * without the lock.
     */
    @Volatile
    private var cachedComponent: KycVerificationComponent? = null

    fun injectActivity(activity: Activity) {
        val component = resolveComponent(activity)

        with(activity) {
            // Only KycVerificationActivity can be injected; any other activity fails at once with
            // a RuntimeException.
            when (this) {
                is KycVerificationActivity -> component.inject(this)
                else -> throw RuntimeException("Add bindings into SingletonComponent to inject activity: ${this.javaClass.simpleName}")
            }
        }
    }

    fun parseResult(resultCode: Int, data: Intent?): FlowResult = parser.parseResult(resultCode, data)

    private fun resolveComponent(context: Context): KycVerificationComponent {
        return cachedComponent ?: synchronized(this) {
            // Built from the application context, so the cached component never keeps the calling
            // activity alive.
            DaggerKycVerificationComponent.createFactory()
                .create(context.applicationContext)
                .also { cachedComponent = it }
        }
    }

    val parser = KycVerificationContract()
}
