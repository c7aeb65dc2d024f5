/*
 * Turns a currency code into its localized description text. A fixed table in the companion maps
 * each code to a string resource id, and getDescription resolves that id through the Resources
 * given to the constructor. Codes missing from the table give an empty string instead of an error.
 */
package com.fenretia.wallet.crypto.ui.dashboard.mapper

import android.content.res.Resources
import app.fxrate.StringIds

class CryptoDescriptionMapper(private val resources: Resources) {

    fun getDescription(currencyId: String): String {
        // The lookup is exact and case-sensitive, so "btc" misses and returns "". An unknown code
        // returns before Resources is touched.
        val descriptionId = stringIdsByCurrency[currencyId] ?: return ""
        // Resolved with a single null format argument.
        return resources.getString(descriptionId, null) ?: ""
    }

    companion object {
        /**
         * The table is built once and shared by every instance. Keys are three-character codes
         * taken as they stand. To support another currency, add a pair here with its StringIds
         * entry. In mapOf a repeated key keeps only the last pair, so each code must appear once.
         */
        private val stringIdsByCurrency = mapOf(
            "BTC" to StringIds.description_btc,
            "ETH" to StringIds.description_eth,
            "LTC" to StringIds.description_ltc,
            "BCH" to StringIds.description_bch,
            "ETC" to StringIds.description_etc,
            "ZRX" to StringIds.description_zrx,
            "XRP" to StringIds.description_xrp,
            "XLM" to StringIds.description_xlm,
            "EOS" to StringIds.description_eos,
            "ADA" to StringIds.description_ada,
            "DSH" to StringIds.description_dsh,
            "ATO" to StringIds.description_ato,
            "GNO" to StringIds.description_gno,
            "QTM" to StringIds.description_qtm,
            "XTZ" to StringIds.description_xtz,
            "KNC" to StringIds.description_knc,
            "LNK" to StringIds.description_lnk,
            "OMG" to StringIds.description_omg,
            "AVE" to StringIds.description_ave,
            "ANK" to StringIds.description_ank,
            "BAL" to StringIds.description_bal,
            "MNA" to StringIds.description_mna,
            "BAN" to StringIds.description_ban,
            "BNT" to StringIds.description_bnt,
            "CLD" to StringIds.description_cld,
            "CRV" to StringIds.description_crv,
            "CMP" to StringIds.description_cmp,
            "FIL" to StringIds.description_fil,
            "GRT" to StringIds.description_grt,
            "NMR" to StringIds.description_nmr,
            "NUC" to StringIds.description_nuc,
            "LRC" to StringIds.description_lrc,
            "SNX" to StringIds.description_snx,
            "UMA" to StringIds.description_uma,
            "MKR" to StringIds.description_mkr,
            "SHI" to StringIds.description_shi,
            "YFI" to StringIds.description_yfi,
            "STO" to StringIds.description_sto,
            "OXT" to StringIds.description_oxt,
            "UNI" to StringIds.description_uni,
            "SKL" to StringIds.description_skl,
            "MAT" to StringIds.description_mat,
            "DOG" to StringIds.description_dog,
            "SOL" to StringIds.description_sol,
            "AVX" to StringIds.description_avx,
            "AXS" to StringIds.description_axs,
            "ICP" to StringIds.description_icp,
            "ITX" to StringIds.description_itx,
            "SHB" to StringIds.description_shb,
            "ORN" to StringIds.description_orn,
            "DOT" to StringIds.description_dot,
            "ALG" to StringIds.description_alg,
            "CHZ" to StringIds.description_chz,
            "USC" to StringIds.description_usc,
            "UST" to StringIds.description_ust,
            "APE" to StringIds.description_ape,
            "NCH" to StringIds.description_nch,
            "TRU" to StringIds.description_tru,
            "LQT" to StringIds.description_lqt,
            "BAT" to StringIds.description_bat
        )
    }
}
