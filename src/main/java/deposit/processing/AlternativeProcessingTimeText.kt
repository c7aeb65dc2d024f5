/*
 * Formatter variant whose instant label uses the alternative string; other labels come from the
 * base class.
 */
package deposit.processing

import android.content.res.Resources
import app.res.R

class AlternativeProcessingTimeText(resources: Resources): ProcessingTimeText(resources) {

    override val instantText: String
        get() = resources.getString(R.string.processing_time_instant_alternative)
}
