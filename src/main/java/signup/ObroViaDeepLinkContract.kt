package signup

import android.content.Context
import android.content.Intent
import app.config2.DeepLinkInput
import app.factory.ParsedActivityResultContract
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity

class ObroViaDeepLinkContract :
    ParsedActivityResultContract<DeepLinkInput, ObroViaOutcome>(ObroViaResultParser()) {
    override fun createIntent(context: Context, input: DeepLinkInput): Intent {
        // CLEAR_TOP with SINGLE_TOP reuses an existing ObroViaActivity on the back stack and
        // finishes the activities above it instead of stacking another copy.
        return Intent(context, ObroViaActivity::class.java)
            .putExtra(
                "EXTRA_DEEP_LINK_PARAMS",
                input.deepLinkConfig
            )
            .putExtra(
                "EXTRA_DATA_PREFS_CONFIG",
                input.dataPrefsConfig
            )
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
