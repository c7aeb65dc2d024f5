package deposit.events

import deposit6.DepositOption
import deposit6.DepositOptionType
import deposit6.DisclaimerType

internal fun List<DepositOption>.toOptionTypes(): List<DepositOptionType> {
  return map { it.type as DepositOptionType }
}

// True when any instrument has no disclaimer, or a disclaimer that is neither a terminal nor a temporary blocker.
internal fun List<DepositOption>.hasBlockedInstrument(): Boolean {
  val instruments = flatMap { it.instruments }
  if (instruments.isNotEmpty()) {
    for (element in instruments) {
      if (element.purposePicker.defaultDisclaimer == null) return true
    }
  }
  // A null disclaimer type also counts, because null matches neither blocker. An empty list gives
  // false.
  return instruments.any {
    val disclaimerType = it.purposePicker.defaultDisclaimer?.disclaimerType
    disclaimerType !== DisclaimerType.TERMINAL_BLOCKER && disclaimerType !== DisclaimerType.TEMP_BLOCKER
  }
}

/**
 * False for an empty list, or when every option has an empty instrument list.
 */
internal fun List<DepositOption>.hasInstruments(): Boolean {
  return any { it.instruments.isNotEmpty() }
}
