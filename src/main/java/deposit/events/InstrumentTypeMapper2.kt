/*
 * Maps a funds source type to the analytics instrument type. OTHER and UNKNOWN both become OTHER,
 * and the exhaustive when must grow along with the enum.
 */
package deposit.events

import com.fenretia.wallet.business.events.model.InstrumentTypeEnum
import deposit6.FundsSourceType

class InstrumentTypeMapper2 {
  fun mapToInstrumentType(instrumentType: FundsSourceType): InstrumentTypeEnum {
    return when (instrumentType) {
      FundsSourceType.BANK -> InstrumentTypeEnum.BANK_MINUS_ACCOUNT
      FundsSourceType.CARD -> InstrumentTypeEnum.CARD
      FundsSourceType.OTHER -> InstrumentTypeEnum.OTHER
      FundsSourceType.UNKNOWN -> InstrumentTypeEnum.OTHER
    }
  }
}
