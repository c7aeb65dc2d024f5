/*
 * Joins payment instructions into one text block with one "label: text" line per instruction, in
 * list order. Every line, the last included, ends in a newline, and an empty list gives an empty
 * string.
 */
package paymentinstructions

import payment.instructions.PaymentInstructionUiModel

class PaymentInstructionsFormatter{
    fun format(instructions: List<PaymentInstructionUiModel>): String {
        val paymentInstructionsMessage = StringBuilder()
        instructions.forEach {
            paymentInstructionsMessage.append("${it.label}: ${it.text}")
            paymentInstructionsMessage.append('\n')
        }

        return paymentInstructionsMessage.toString()
    }
}
