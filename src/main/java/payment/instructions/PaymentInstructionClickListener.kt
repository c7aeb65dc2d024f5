/*
 * Callback that receives the text of a clicked payment instruction row.
 */
package payment.instructions

interface PaymentInstructionClickListener {

    fun onItemClick(itemText: String)

}
