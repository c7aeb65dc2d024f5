/*
 * Holds the wallet's fixed set of three-character crypto codes and maps fiat and crypto codes to
 * image ids, and crypto codes to colour ids. The three maps are private, built lazily on first
 * access and then shared for the life of the process. Callers reach them only through the
 * @JvmStatic getters. getCurrencyMap merges the fiat and crypto image maps into a new map on every
 * call, while getCryptoCurrencyColorMap hands out the single colour map itself. Lookups need the
 * exact code strings used as keys here, and get returns null for any code that is absent.
 */
package com.fenretia.wallet.gui.utils

import com.fenretia.wallet.gui.components.ComponentResources

/**
 * As a Kotlin object there is one instance, so every caller shares the same three cached maps.
 */
object SupportedCurrencies {

    /**
     * Each of the 61 codes below is exactly three characters and is the key its entries are stored
     * under, so a caller holding a longer or differently spelled ticker finds nothing. The crypto
     * maps key on these constants rather than on literals, so changing a value here moves its map
     * keys with it. All 61 codes have an image entry, and every one except ACC has a colour entry.
     */
    const val BITCOIN = "BTC"
    const val BITCOIN_CASH = "BCH"
    const val ETHEREUM = "ETH"
    const val ETHEREUM_CLASSIC = "ETC"
    const val LITECOIN = "LTC"
    const val ZERO_X = "ZRX"
    const val RIPPLE = "XRP"
    const val STELLAR = "XLM"
    const val EOS = "EOS"
    const val CARDANO = "ADA"
    const val DASH = "DSH"
    const val COSMOS = "ATO"
    const val GNOSIS = "GNO"
    const val TEZOS = "XTZ"
    const val QTUM = "QTM"
    const val KYBER = "KNC"
    const val CHAINLINK = "LNK"
    const val OMISEGO = "OMG"
    const val AAVE = "AVE"
    const val NU_CYPHER = "NUC"
    const val ANKR = "ANK"
    const val ALGORAND = "ALG"
    const val BALANCER = "BAL"
    const val DECENTRALAND = "MNA"
    const val BAND = "BAN"
    const val SKALE = "SKL"
    const val BANCOR_NETWORK_TOKEN = "BNT"
    const val CELO = "CLD"
    const val CURVE = "CRV"
    const val DOGECOIN = "DOG"
    const val COMPOUND = "CMP"
    const val FILECOIN = "FIL"
    const val THE_GRAPH = "GRT"
    const val NUMERAIRE = "NMR"
    const val LOOPRING = "LRC"
    const val SYNTETIX_NETWORK_TOKEN = "SNX"
    const val UMA = "UMA"
    const val MAKER = "MKR"
    const val SUSHI_SWAP = "SHI"
    const val YEARN_FINANCE = "YFI"
    const val STORJ = "STO"
    const val ORCHID = "OXT"
    const val UNISWAP = "UNI"
    const val POLYGON = "MAT"
    const val SOLANA = "SOL"
    const val AVALANCHE = "AVX"
    const val ACC = "ACC"
    const val AXIE_INFINITY = "AXS"
    const val INTERNET_COMPUTER = "ICP"
    const val IOTEX = "ITX"
    const val SHIBA_INU = "SHB"
    const val ORION_PROTOCOL = "ORN"
    const val POLKADOT = "DOT"
    const val CHILLIZ = "CHZ"
    const val TRU_FI = "TRU"
    const val ONEINCH = "NCH"
    const val APE = "APE"
    const val LIQUITY = "LQT"
    const val BASIC_ATTENTION_TOKEN = "BAT"
    const val USDT = "UST"
    const val USDC = "USC"

    /**
     * Built only on the first getCurrencyMap call and kept afterwards; the default synchronized
     * mode of lazy makes concurrent first calls share a single build.
     */
    private val fiatDrawableResMap: Map<String, Int> by lazy {
        // Fiat codes are written as literals rather than constants. All 65 entries use country
        // images except EUR, which uses a currency image. No fiat key equals any crypto constant,
        // so the merge in getCurrencyMap never overwrites an entry. mapOf keeps insertion order,
        // so iteration follows this listing.
        mapOf(
            "AUD" to ComponentResources.drawable.ic_country_au,
            "BHD" to ComponentResources.drawable.ic_country_bh,
            "BRL" to ComponentResources.drawable.ic_country_br,
            "GBP" to ComponentResources.drawable.ic_country_gb,
            "BGN" to ComponentResources.drawable.ic_country_bg,
            "CAD" to ComponentResources.drawable.ic_country_ca,
            "COP" to ComponentResources.drawable.ic_country_co,
            "CNY" to ComponentResources.drawable.ic_country_cn,
            "HRK" to ComponentResources.drawable.ic_country_hr,
            "CZK" to ComponentResources.drawable.ic_country_cz,
            "DKK" to ComponentResources.drawable.ic_country_dk,
            "EUR" to ComponentResources.drawable.ic_currency_eur,
            "HKD" to ComponentResources.drawable.ic_country_hk,
            "HUF" to ComponentResources.drawable.ic_country_hu,
            "ISK" to ComponentResources.drawable.ic_country_is,
            "INR" to ComponentResources.drawable.ic_country_in,
            "ILS" to ComponentResources.drawable.ic_country_il,
            "JPY" to ComponentResources.drawable.ic_country_jp,
            "JOD" to ComponentResources.drawable.ic_country_jo,
            "KWD" to ComponentResources.drawable.ic_country_kw,
            "MYR" to ComponentResources.drawable.ic_country_my,
            "MAD" to ComponentResources.drawable.ic_country_ma,
            "NZD" to ComponentResources.drawable.ic_country_nz,
            "NOK" to ComponentResources.drawable.ic_country_no,
            "OMR" to ComponentResources.drawable.ic_country_om,
            "PLN" to ComponentResources.drawable.ic_country_pl,
            "QAR" to ComponentResources.drawable.ic_country_qa,
            "RON" to ComponentResources.drawable.ic_country_ro,
            "RUB" to ComponentResources.drawable.ic_country_ru,
            "SAR" to ComponentResources.drawable.ic_country_sa,
            "RSD" to ComponentResources.drawable.ic_country_rs,
            "SGD" to ComponentResources.drawable.ic_country_sg,
            "ZAR" to ComponentResources.drawable.ic_country_za,
            "KRW" to ComponentResources.drawable.ic_country_kr,
            "SEK" to ComponentResources.drawable.ic_country_se,
            "CHF" to ComponentResources.drawable.ic_country_ch,
            "TWD" to ComponentResources.drawable.ic_country_tw,
            "THB" to ComponentResources.drawable.ic_country_th,
            "TND" to ComponentResources.drawable.ic_country_tn,
            "TRY" to ComponentResources.drawable.ic_country_tr,
            "USD" to ComponentResources.drawable.ic_country_us,
            "AED" to ComponentResources.drawable.ic_country_ae,
            "CLP" to ComponentResources.drawable.ic_country_cl,
            "PEN" to ComponentResources.drawable.ic_country_pe,
            "CRC" to ComponentResources.drawable.ic_country_cr,
            "ARS" to ComponentResources.drawable.ic_country_ar,
            "EGP" to ComponentResources.drawable.ic_country_eg,
            "KZT" to ComponentResources.drawable.ic_country_kz,
            "BYR" to ComponentResources.drawable.ic_country_by,
            "AMD" to ComponentResources.drawable.ic_country_am,
            "BDT" to ComponentResources.drawable.ic_country_bd,
            "IDR" to ComponentResources.drawable.ic_country_id,
            "KES" to ComponentResources.drawable.ic_country_ke,
            "LKR" to ComponentResources.drawable.ic_country_lk,
            "MXN" to ComponentResources.drawable.ic_country_mx,
            "NGN" to ComponentResources.drawable.ic_country_ng,
            "NPR" to ComponentResources.drawable.ic_country_np,
            "PHP" to ComponentResources.drawable.ic_country_ph,
            "PKR" to ComponentResources.drawable.ic_country_pa,
            "UAH" to ComponentResources.drawable.ic_country_ua,
            "VND" to ComponentResources.drawable.ic_country_vn,
            "BOB" to ComponentResources.drawable.ic_country_bo,
            "GHS" to ComponentResources.drawable.ic_country_gh,
            "MNT" to ComponentResources.drawable.ic_country_mn,
            "TZS" to ComponentResources.drawable.ic_country_tz,
            "XOF" to ComponentResources.drawable.ic_country_wa
        )
    }

    /**
     * Like the fiat map, this is created on first use only and then reused by every later
     * getCurrencyMap call.
     */
    private val cryptoDrawableResMap: Map<String, Int> by lazy {
        // Holds one entry per constant above, 61 in all, and iterates in the order written here
        // rather than in declaration order. If a key repeats, mapOf keeps only its last value
        // without any error, so adding a code twice would silently drop the earlier image.
        mapOf(
            BITCOIN to ComponentResources.drawable.ic_currency_xbt,
            BITCOIN_CASH to ComponentResources.drawable.ic_currency_xbc,
            ETHEREUM to ComponentResources.drawable.ic_currency_eth,
            ETHEREUM_CLASSIC to ComponentResources.drawable.ic_currency_etc,
            LITECOIN to ComponentResources.drawable.ic_currency_ltc,
            ZERO_X to ComponentResources.drawable.ic_currency_zrx,
            RIPPLE to ComponentResources.drawable.ic_currency_xrp,
            STELLAR to ComponentResources.drawable.ic_currency_xlm,
            EOS to ComponentResources.drawable.ic_currency_eos,
            CARDANO to ComponentResources.drawable.ic_currency_ada,
            DASH to ComponentResources.drawable.ic_currency_dsh,
            COSMOS to ComponentResources.drawable.ic_currency_ato,
            GNOSIS to ComponentResources.drawable.ic_currency_gno,
            QTUM to ComponentResources.drawable.ic_currency_qtm,
            TEZOS to ComponentResources.drawable.ic_currency_xtz,
            KYBER to ComponentResources.drawable.ic_currency_knc,
            CHAINLINK to ComponentResources.drawable.ic_currency_lnk,
            OMISEGO to ComponentResources.drawable.ic_currency_omg,
            AAVE to ComponentResources.drawable.ic_currency_aave,
            ANKR to ComponentResources.drawable.ic_currency_ankr,
            BALANCER to ComponentResources.drawable.ic_currency_bal,
            DECENTRALAND to ComponentResources.drawable.ic_currency_mana,
            BAND to ComponentResources.drawable.ic_currency_band,
            BANCOR_NETWORK_TOKEN to ComponentResources.drawable.ic_currency_bnt,
            CELO to ComponentResources.drawable.ic_currency_cgld,
            CURVE to ComponentResources.drawable.ic_currency_crv,
            COMPOUND to ComponentResources.drawable.ic_currency_comp,
            DOGECOIN to ComponentResources.drawable.ic_currency_doge,
            FILECOIN to ComponentResources.drawable.ic_currency_fil,
            THE_GRAPH to ComponentResources.drawable.ic_currency_grt,
            NUMERAIRE to ComponentResources.drawable.ic_currency_nmr,
            NU_CYPHER to ComponentResources.drawable.ic_currency_nu,
            LOOPRING to ComponentResources.drawable.ic_currency_lrc,
            SYNTETIX_NETWORK_TOKEN to ComponentResources.drawable.ic_currency_snx,
            UMA to ComponentResources.drawable.ic_currency_uma,
            MAKER to ComponentResources.drawable.ic_currency_mkr,
            SUSHI_SWAP to ComponentResources.drawable.ic_currency_sushi,
            YEARN_FINANCE to ComponentResources.drawable.ic_currency_yfi,
            STORJ to ComponentResources.drawable.ic_currency_storj,
            ORCHID to ComponentResources.drawable.ic_currency_oxt,
            UNISWAP to ComponentResources.drawable.ic_currency_uni,
            SKALE to ComponentResources.drawable.ic_currency_skl,
            POLYGON to ComponentResources.drawable.ic_currency_matic,
            SOLANA to ComponentResources.drawable.ic_currency_sol,
            AVALANCHE to ComponentResources.drawable.ic_currency_avax,
            ACC to ComponentResources.drawable.ic_avalanche_c_chain,
            AXIE_INFINITY to ComponentResources.drawable.ic_currency_axs,
            INTERNET_COMPUTER to ComponentResources.drawable.ic_currency_icp,
            IOTEX to ComponentResources.drawable.ic_currency_iotx,
            SHIBA_INU to ComponentResources.drawable.ic_currency_shiba_inu,
            ORION_PROTOCOL to ComponentResources.drawable.ic_currency_orn,
            POLKADOT to ComponentResources.drawable.ic_currency_dot,
            USDC to ComponentResources.drawable.ic_currency_usdc,
            CHILLIZ to ComponentResources.drawable.ic_currency_chz,
            ALGORAND to ComponentResources.drawable.ic_currency_algo,
            USDT to ComponentResources.drawable.ic_currency_usdt,
            APE to ComponentResources.drawable.ic_currency_ape,
            ONEINCH to ComponentResources.drawable.ic_currency_1inch,
            TRU_FI to ComponentResources.drawable.ic_currency_tru,
            LIQUITY to ComponentResources.drawable.ic_currency_lqty,
            BASIC_ATTENTION_TOKEN to ComponentResources.drawable.ic_currency_bat
        )
    }

    /**
     * Created on the first getCryptoCurrencyColorMap call and returned unchanged by every call
     * after that.
     */
    private val cryptoColorResMap: Map<String, Int> by lazy {
        // Holds 60 entries because ACC has an image but no colour.
        // getCryptoCurrencyColorMap()["ACC"] therefore returns null, and callers must handle that.
        // No fiat code has a colour here.
        mapOf(
            BITCOIN to ComponentResources.color.btc,
            BITCOIN_CASH to ComponentResources.color.bch,
            ETHEREUM to ComponentResources.color.eth,
            ETHEREUM_CLASSIC to ComponentResources.color.etc,
            LITECOIN to ComponentResources.color.ltc,
            ZERO_X to ComponentResources.color.zrx,
            RIPPLE to ComponentResources.color.xrp,
            STELLAR to ComponentResources.color.xlm,
            EOS to ComponentResources.color.eos,
            CARDANO to ComponentResources.color.ada,
            DASH to ComponentResources.color.dsh,
            COSMOS to ComponentResources.color.atom,
            TEZOS to ComponentResources.color.xtz,
            QTUM to ComponentResources.color.qtm,
            GNOSIS to ComponentResources.color.gno,
            KYBER to ComponentResources.color.knc,
            CHAINLINK to ComponentResources.color.lnk,
            OMISEGO to ComponentResources.color.omg,
            AAVE to ComponentResources.color.aave,
            ANKR to ComponentResources.color.ankr,
            BALANCER to ComponentResources.color.bal,
            DECENTRALAND to ComponentResources.color.mana,
            BAND to ComponentResources.color.band,
            BANCOR_NETWORK_TOKEN to ComponentResources.color.bnt,
            CELO to ComponentResources.color.cgld,
            CURVE to ComponentResources.color.crv,
            COMPOUND to ComponentResources.color.comp,
            FILECOIN to ComponentResources.color.fil,
            THE_GRAPH to ComponentResources.color.grt,
            NUMERAIRE to ComponentResources.color.nmr,
            NU_CYPHER to ComponentResources.color.nu,
            LOOPRING to ComponentResources.color.lrc,
            SYNTETIX_NETWORK_TOKEN to ComponentResources.color.snx,
            UMA to ComponentResources.color.uma,
            MAKER to ComponentResources.color.mkr,
            SUSHI_SWAP to ComponentResources.color.sushi,
            YEARN_FINANCE to ComponentResources.color.yfi,
            STORJ to ComponentResources.color.storj,
            ORCHID to ComponentResources.color.oxt,
            UNISWAP to ComponentResources.color.uni,
            SKALE to ComponentResources.color.skl,
            POLYGON to ComponentResources.color.matic,
            DOGECOIN to ComponentResources.color.doge,
            SOLANA to ComponentResources.color.sol,
            AVALANCHE to ComponentResources.color.avax,
            AXIE_INFINITY to ComponentResources.color.axs,
            INTERNET_COMPUTER to ComponentResources.color.icp,
            IOTEX to ComponentResources.color.iotx,
            SHIBA_INU to ComponentResources.color.shib,
            ORION_PROTOCOL to ComponentResources.color.orn,
            POLKADOT to ComponentResources.color.dot,
            CHILLIZ to ComponentResources.color.chz,
            ALGORAND to ComponentResources.color.alg,
            USDC to ComponentResources.color.usdc,
            USDT to ComponentResources.color.usdt,
            APE to ComponentResources.color.ape,
            ONEINCH to ComponentResources.color.oneinch,
            TRU_FI to ComponentResources.color.tru,
            LIQUITY to ComponentResources.color.lqty,
            BASIC_ATTENTION_TOKEN to ComponentResources.color.bat
        )
    }

    @JvmStatic
    fun getCryptoCurrencyColorMap(): Map<String, Int> {
        return this.cryptoColorResMap
    }

    // combination of fiat and crypto currency drawables
    @JvmStatic
    fun getCurrencyMap(): Map<String, Int> {
        // LinkedHashMap keeps insertion order, so the result lists the fiat codes first and then
        // the crypto codes, each in its source map's own order. For example, get("USD") yields
        // ic_country_us and get("BTC") yields ic_currency_xbt. Keys are case-sensitive, so
        // get("btc") yields null.
        val result = LinkedHashMap<String, Int>().apply {
            putAll(fiatDrawableResMap)
            // Crypto entries go in second, so on a shared key the crypto image would replace the
            // fiat one. With today's disjoint keys the result holds 65 + 61 = 126 entries.
            putAll(cryptoDrawableResMap)
        }
        // toMap copies the entries into a read-only map in the same order. Each call therefore
        // costs two passes over the 126 entries and returns a new map that no other caller shares.
        return result.toMap()
    }

    /**
     * Builds a new list of nine codes on every call, in this fixed order. Each code is a crypto
     * constant above, so each also has both an image and a colour entry, and no fiat code appears.
     */
    @JvmStatic
    fun getOnlyBtcTradableCurrencies(): List<String> {
        return listOf(DASH, KYBER, BALANCER, COMPOUND, LOOPRING, MAKER, YEARN_FINANCE, STORJ, ORION_PROTOCOL)
    }
}
