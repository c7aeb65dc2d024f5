/*
 * Shows the rooted-device warning only while the stored flag is unset and the helper reports root;
 * markWarningShown sets that flag.
 */
package activation.interactor

import app.recaptcha.RootCheckHelper
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences

class RootCheckGate(
    private val sharedPrefs: LoginSharedPreferences,
    private val rootCheckHelper: RootCheckHelper
) {
    /**
     * Short-circuit evaluation skips the root check entirely once the flag is set.
     */
    fun shouldShowRootWarning() = !sharedPrefs.isRootInfoShown() && rootCheckHelper.isRooted()

    fun markWarningShown() {
        sharedPrefs.setRootInfoShown(true)
    }
}
