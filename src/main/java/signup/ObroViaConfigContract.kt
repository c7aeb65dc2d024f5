/*
 * Starts ObroViaActivity with a DataPrefsConfig and turns whatever it returns into an
 * ObroViaOutcome through ObroViaResultParser.
 */
package signup

import android.content.Context
import android.content.Intent
import app.consent.prefs.DataPrefsConfig
import app.factory.ParsedActivityResultContract
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity

class ObroViaConfigContract :
    ParsedActivityResultContract<DataPrefsConfig, ObroViaOutcome>(
        ObroViaResultParser()
    ) {
    /**
     * Puts only the config extra on the intent and adds no launch flags, unlike
     * ObroViaDeepLinkContract.
     */
    override fun createIntent(context: Context, input: DataPrefsConfig): Intent {
        return Intent(context, ObroViaActivity::class.java)
            .putExtra("EXTRA_DATA_PREFS_CONFIG", input)
    }
}
