package com.fenretia.wallet.risk.ui.pep

/**
 * Second bound reference to [PepDeclarationPresenter.validateSpouseGroupTextField], used as a
 * suspending validator.
 */
class SpouseGroupValidatorAltRef(private val receiver: PepDeclarationPresenter) {
    /**
     * Same target method as SpouseGroupValidatorRef; only the wrapper type differs.
     */
    suspend operator fun invoke(value: String): Boolean = receiver.validateSpouseGroupTextField(value)

    /**
     * The receiver is private, so only this function exposes the bound presenter.
     */
    companion object {
        /** Returns the presenter bound to [ref]. */
        fun receiverOf(ref: SpouseGroupValidatorAltRef): PepDeclarationPresenter = ref.receiver
    }
}
