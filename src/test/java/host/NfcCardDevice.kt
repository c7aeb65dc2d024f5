package host

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import java.io.IOException
import nfccard.ContactlessPaymentCard
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowBasicTagTechnology

/**
 * Host shim for Robolectric: the phone's NFC radio talking to the card held to it. Robolectric's IsoDep answers only
 * responses queued in advance; here each command goes to the card held ([hold]: a stand-in payment card), and a tag
 * with none held is lost, as when the card is taken away.
 */
@Implements(IsoDep::class)
class NfcCardDevice : ShadowBasicTagTechnology() {

    @Implementation
    protected fun __constructor__(tag: Tag) = Unit

    @Implementation
    protected fun transceive(command: ByteArray): ByteArray = held?.transceive(command) ?: throw IOException("Tag was lost.")

    @Implementation
    protected fun setTimeout(timeout: Int) = Unit

    companion object {
        private var held: ContactlessPaymentCard? = null

        /** Holds [card] to the phone; returns the tag the radio discovers for it (ISO-DEP over NFC-A). */
        fun hold(card: ContactlessPaymentCard): Tag {
            held = card
            return Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(ISO_DEP, NFC_A), arrayOf(Bundle(), Bundle()), 0L)
        }

        @Resetter
        @JvmStatic
        fun reset() {
            held = null
        }

        private const val NFC_A = 1
        private const val ISO_DEP = 3
    }
}
