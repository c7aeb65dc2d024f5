package com.fenretia.wallet.alvivo.ui.carddetails.mapper

import app.payment.PaymentInstrument as PaymentInstrument2

class InstrumentIdentifierMapper {

	fun formatInstrumentLabel(instrument: PaymentInstrument2): String {
		// A non-empty number wins; takeLast(4) returns the whole number when it has fewer than
		// four characters.
		return if (instrument.number != null && instrument.number.isNotEmpty()) {
			"${instrument.nickname} *${instrument.number.takeLast(4)}"
		} else {
			fallbackLabel(instrument)
		}
	}

	fun fallbackLabel(instrument: PaymentInstrument2): String {
		// Order matters: brand, then name, then bank name with the nickname's last four.
		return when {
			instrument.brand.isNotEmpty() -> instrument.brand
			instrument.name.isNotEmpty() -> instrument.name
			else -> "${instrument.bankName} *${instrument.nickname.takeLast(4)}"
		}
	}

	companion object
}
