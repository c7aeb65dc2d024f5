/*
 * Pairs a tag with a length, and encodedLength returns that length unchanged.
 */
package nfc.tlv

import app.evm.tag.EvmTag

data class TagAndLength(val tag: EvmTag, val length: Int) {

    val encodedLength: Int
        get() {
            return length
        }

}
