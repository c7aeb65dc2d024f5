/*
 * Turns the group screen's activity result into a GroupSelectionResult. RESULT_OK yields Success
 * with the GroupResult read from the intent, and any other code, including cancel, yields Error.
 */
package com.fenretia.wallet.obrovia.ui.group.model

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.factory.ActivityResultParser
import groupresult.GroupResult

class GroupResultParser : ActivityResultParser<GroupSelectionResult> {

  override fun parse(resultCode: Int, intent: Intent?): GroupSelectionResult {
    return when (resultCode) {
      Activity.RESULT_OK -> GroupSelectionResult.Success(parseResult(intent))
      else -> GroupSelectionResult.Error
    }
  }

  /**
   * A RESULT_OK with no intent, or without this extra, throws instead of giving Error.
   */
  private fun parseResult(intent: Intent?): GroupResult {
    return intent?.let {
      IntentCompat.getParcelableExtra(
        it,
        EXTRA_GROUP_RESULT,
        GroupResult::class.java
      )
    } ?: throw IllegalStateException("Missing GroupResult extra")
  }

  companion object {
    const val EXTRA_GROUP_RESULT = "EXTRA_GROUP_RESULT"
  }
}
