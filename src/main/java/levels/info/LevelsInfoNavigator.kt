/*
 * Starts LevelsInfoActivity from the given activity with the level model attached.
 */
package levels.info

import android.app.Activity
import android.content.Intent
import app.vip.levels.LevelDescription
import com.fenretia.wallet.levels.ui.info.LevelsInfoActivity

class LevelsInfoNavigator : LevelsInfoNavigation {
    override fun navigateToLevelsInfo(from: Activity, model: LevelDescription) {
        val openLevelsInfo = Intent(from, LevelsInfoActivity::class.java).apply {
            // The receiving screen must read the model under this same key.
            putExtra("EXTRA_UI_MODEL", model)
        }
        from.startActivity(openLevelsInfo)
    }
}
