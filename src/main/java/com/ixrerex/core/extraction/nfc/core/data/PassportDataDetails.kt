/*
 * Gathers MRZ info, document details and personal details through add methods, because the
 * property setters are private. encodeAsIntegers turns the two detail objects into a flat array of
 * keys, and toString turns them into an indented summary. mrzInfo plays no part in either output.
 */
package com.ixrerex.core.extraction.nfc.core.data

import java.io.Serializable
import org.jmrtd.lds.icao.MRZInfo

class PassportDataDetails : Serializable {

    var mrzInfo: MRZInfo? = null
        /**
         * Java callers see this getter as getMRZInfo instead of the default getMrzInfo.
         */
        @JvmName("getMRZInfo") get
        private set

    var documentDetails: MrtdDocumentDetails? = null
        private set

    var personalDetails: MrtdPersonalDetails? = null
        private set

    fun addDocumentDetails(addDetails: MrtdDocumentDetails?) {
        documentDetails = addDetails
    }

    fun addMrzInfo(info: MRZInfo?) {
        mrzInfo = info
    }

    fun addPersonalDetails(persDetails: MrtdPersonalDetails?) {
        personalDetails = persDetails
    }

    /**
     * Keeps only the keys whose value is non-null and drops the values, with personal keys first
     * and document keys after them. Example: personal encode holds keys 1 and 3 with 3 null, and
     * document holds key 7, so the result is [1, 7].
     */
    fun encodeAsIntegers(): IntArray {
        // The general path would also yield an empty array here; this branch returns it without
        // building a list.
        return if (personalDetails == null && documentDetails == null) {
            IntArray(0)
        }
        else {
            val ptr = mutableListOf<Int>()

            personalDetails?.let{
                val details = it.encode()
                for (i in 0 until details.size()) {
                    details.valueAt(i)?.let {
                        ptr.add(details.keyAt(i))
                    }
                }
            }

            documentDetails?.let {
                val details = it.encode()
                for (i in 0 until details.size()) {
                    details.valueAt(i)?.let {
                        ptr.add(details.keyAt(i))
                    }
                }
            }

            // Copies the boxed list into a primitive array of the same order.
            IntArray(ptr.size).let{
                for (i in ptr.indices){
                    it[i] = ptr[i]
                }
                it
            }
        }
    }

    /**
     * trimEnd strips the closing newline and tab, so the text ends at the last detail string.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("\n")
            .append("\t\t")
            .append("Additional document details:")
            .append("\n")
            .append("\t\t")
            .append(personalDetails?.toString() ?: "")
            .append(documentDetails?.toString() ?: "")
            .append("\n")
            .append("\t\t")
            .toString()
            .trimEnd()
    }
}
