package app.peldara

import app.banking.models.PeldaRa
import peldara.model.PeldaRaUiModel

class PeldaRaMapper {
    fun map(peldaRa: PeldaRa): PeldaRaUiModel = peldaRa.run {
        // Arguments are positional, so their order must match PeldaRaUiModel's constructor
        // parameters.
        PeldaRaUiModel(
            id, names, address, city, province, postalCode, phone, accountNumber, bankName, branchTransitNumber, institutionNumber
        )
    }
}
