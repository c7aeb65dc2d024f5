/*
 * Holds one deposit sub-option as a Parcelable value: its id, code, name, language, required
 * fields and a type from a sealed hierarchy. Only language has no default, so every caller must
 * pass it.
 */
package deposit6

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Data class to hold sub-option information for deposits
 */
@Parcelize
public data class DepositSubOption(
  val id: BigDecimal = BigDecimal.ZERO,
  val code: String = "",
  val name: String = "",
  val requiredFields: List<DepositRequiredField> = emptyList(),
  val type: DepositSubOptionType = DepositSubOptionType.DepositSubOptionDefault,
  val language: String,
) : Parcelable {

  /**
   * Parcelable type of a deposit sub-option
   */
  public sealed class DepositSubOptionType : Parcelable {
    /**
     * Parcelable category of a deposit sub-option type
     */
    public sealed class DepositSubOptionCategory : DepositSubOptionType() {
      /**
       * Category objects hold no state and are told apart only by identity, such as in a when over
       * DepositSubOptionCategory.
       */
      @Parcelize
      public object Mandatory : DepositSubOptionCategory()

      @Parcelize
      public object Optional : DepositSubOptionCategory()

      @Parcelize
      public object Hidden : DepositSubOptionCategory()

      @Parcelize
      public object Disabled : DepositSubOptionCategory()

      @Parcelize
      public object ReadOnly : DepositSubOptionCategory()

      @Parcelize
      public object Locked : DepositSubOptionCategory()

      @Parcelize
      public object Conditional : DepositSubOptionCategory()

      @Parcelize
      public object Unspecified : DepositSubOptionCategory()
    }

    /**
     * The type parameter falls back to this object. It sits outside DepositSubOptionCategory, so a
     * check for a category never matches it.
     */
    @Parcelize
    public object DepositSubOptionDefault : DepositSubOptionType()
  }
}
