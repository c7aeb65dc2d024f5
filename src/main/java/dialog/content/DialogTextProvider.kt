/*
 * Builds the text content for a family of account-locked dialogs: each method reads strings from
 * the given Resources and packs a description plus primary and secondary button labels into an
 * AccountLockedUiModel. The methods hold no state beyond the Resources, so they can be called in
 * any order, and each call reads its strings afresh. Most descriptions share one layout: a lead
 * line, a bulleted line, a blank line, a second heading and one or two bullets built from
 * different resources. Most dialogs use resLowerE3 as the secondary label.
 */
package dialog.content

import android.content.res.Resources
import app.resources3.ResourceIds
import app.ui.AccountLockedUiModel
import com.fenretia.wallet.gui.components.ComponentResources

/**
 * Resources is the only state; a lookup throws Resources.NotFoundException if an id has no string
 * in the current configuration.
 */
class DialogTextProvider(private val resources: Resources) {

    /**
     * Selects which document text getIdTypeDialog puts in the final bullet; ID uses one fixed
     * string, and the other values fill a shared template.
     */
    enum class IdType {
        ID,
        ID_PASSPORT,
        ID_IDENTITY_CARD,
        ID_DRIVING_LICENSE,
        ID_RESIDENCE_PERMIT
    }

    fun getSupportDialog(): AccountLockedUiModel {
        val description = resources.getString(ResourceIds.resS1)
        val primaryButtonText = resources.getString(ResourceIds.resLowerS0)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getContactDialog(): AccountLockedUiModel {
        val description = resources.getString(ResourceIds.resC)
        val primaryButtonText = resources.getString(ResourceIds.resP2)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getDocumentListDialog(): AccountLockedUiModel {
        // Lines are joined by hand: with resLowerJ2, resX1, resLowerA2 and resV1 read as "A", "B",
        // "C" and "D", the result is "A\n• B\n\nC\n• D\n", ending in a newline.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + resources.getString(ResourceIds.resV1) + "\n"

        // The primary label comes from the shared component strings instead of ResourceIds.
        val primaryButtonText = resources.getString(ComponentResources.string.contact_us)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getCallbackDialog(): AccountLockedUiModel {
        // Shares resT1 with getPaymentDialog; here resLowerE3 is the primary label and contact_us
        // the secondary, the reverse of the order the other dialogs use.
        val description = resources.getString(ResourceIds.resT1)
        val primaryButtonText = resources.getString(ResourceIds.resLowerE3)
        val secondaryButtonText = resources.getString(ComponentResources.string.contact_us)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getPaymentDialog(): AccountLockedUiModel {
        // Same description as getCallbackDialog, but the buttons are resLowerS0 and resLowerE3,
        // matching getSupportDialog.
        val description = resources.getString(ResourceIds.resT1)
        val primaryButtonText = resources.getString(ResourceIds.resLowerS0)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getVerificationDialog(): AccountLockedUiModel {
        // Same layout as getDocumentListDialog; only the last bullet (resLowerH2) and the primary
        // label (resU0) differ.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + resources.getString(ResourceIds.resLowerH2) + "\n"

        val primaryButtonText = resources.getString(ResourceIds.resU0)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }


    fun getLimitDialog(): AccountLockedUiModel {
        // This description ends right after the resY1 bullet with no trailing newline, unlike
        // getVerificationDialog.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + resources.getString(ResourceIds.resY1)
        val primaryButtonText = resources.getString(ResourceIds.resP2)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getAccountDialog(): AccountLockedUiModel {
        val primaryButtonText = resources.getString(ResourceIds.resL0)
        val secondaryButtonText = resources.getString(ResourceIds.resM0)
        val description = resources.getString(ResourceIds.resLowerE3)

        // Arguments go to the model by position: its first slot, which the other methods fill with
        // the description, gets resL0 here, the second gets resM0 and the third gets resLowerE3.
        return AccountLockedUiModel(primaryButtonText, secondaryButtonText, description)
    }

    fun getSecurityDialog(): AccountLockedUiModel {
        // The last bullet is resLowerU2 with no trailing newline; the primary label resLowerL is
        // used by no other dialog.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + resources.getString(ResourceIds.resLowerU2)

        val primaryButtonText = resources.getString(ResourceIds.resLowerL)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getFraudDialog(): AccountLockedUiModel {
        // The only layout with two bullets after the second heading: resLowerC2, then resZ1 on its
        // own line, with no trailing newline.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + resources.getString(ResourceIds.resLowerC2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resZ1)

        val primaryButtonText = resources.getString(ResourceIds.resX2)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getBlockedDialog(): AccountLockedUiModel {
        // Same as getFraudDialog without the resLowerC2 bullet, leaving resZ1 alone; the primary
        // label is resP2, as in getContactDialog and getLimitDialog.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + resources.getString(ResourceIds.resZ1)

        val primaryButtonText = resources.getString(ResourceIds.resP2)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getIdTypeDialog(idType: IdType): AccountLockedUiModel {
        // The when is exhaustive over IdType, so adding a value needs a new branch here before the
        // code compiles. Each branch other than ID formats resLowerB2 with a second string as its
        // argument.
        val idTypeText = when (idType) {
            IdType.ID -> resources.getString(ResourceIds.resLowerC2)
            IdType.ID_PASSPORT -> resources.getString(ResourceIds.resLowerB2,
                resources.getString(ResourceIds.resO))
            IdType.ID_IDENTITY_CARD -> resources.getString(ResourceIds.resLowerB2,
                resources.getString(ResourceIds.resM))
            IdType.ID_DRIVING_LICENSE -> resources.getString(ResourceIds.resLowerB2,
                resources.getString(ResourceIds.resK))
            IdType.ID_RESIDENCE_PERMIT -> resources.getString(ResourceIds.resLowerB2,
                resources.getString(ResourceIds.resU))
        }

        // The chosen text becomes the final bullet; using resX2 as the primary label matches
        // getFraudDialog.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + idTypeText + "\n"

        val primaryButtonText = resources.getString(ResourceIds.resX2)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getLoginDialog(): AccountLockedUiModel {
        // The last bullet is resW1 with no trailing newline, as in getLimitDialog and
        // getSecurityDialog.
        val description = resources.getString(ResourceIds.resLowerJ2) +
                "\n" + "\u2022" + " " + resources.getString(ResourceIds.resX1) + "\n" +
                "\n" + resources.getString(ResourceIds.resLowerA2) + "\n" +
                "\u2022" + " " + resources.getString(ResourceIds.resW1)

        val primaryButtonText = resources.getString(ResourceIds.resY2)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }

    fun getRegistrationDialog(): AccountLockedUiModel {
        // A single string without the bullet layout, like getSupportDialog and getContactDialog.
        val description = resources.getString(ResourceIds.resU1)

        val primaryButtonText =  resources.getString(ResourceIds.resLowerR0)
        val secondaryButtonText = resources.getString(ResourceIds.resLowerE3)

        return AccountLockedUiModel(description, primaryButtonText, secondaryButtonText)
    }
}
