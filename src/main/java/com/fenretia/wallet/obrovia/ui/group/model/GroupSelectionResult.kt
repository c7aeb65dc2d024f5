/*
 * Outcome of the group screen as handed to the caller by GroupResultParser.
 */
package com.fenretia.wallet.obrovia.ui.group.model

import groupresult.GroupResult

sealed class GroupSelectionResult {

  data class Success(val groupResult: GroupResult) : GroupSelectionResult()
  data object Error : GroupSelectionResult()
}
