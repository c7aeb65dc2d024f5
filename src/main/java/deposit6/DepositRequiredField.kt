package deposit6

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Data class to hold required field information for deposits
 */
@Parcelize
public data class DepositRequiredField(
  val labelId: ExtraDataType = ExtraDataType.UNKNOWN,
  val mappedRequestField: String = "",
  val valuePattern: String = "",
  val orderNumber: BigDecimal = BigDecimal.ZERO,
  val fieldType: InputFieldType = InputFieldType.UNKNOWN,
  val allowedValues: List<DepositAllowedValue> = emptyList(),
  val hint: String? = null,
) : Parcelable
