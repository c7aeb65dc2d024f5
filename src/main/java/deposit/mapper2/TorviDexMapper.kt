/*
 * Converts a TorviDex response into the domain TorviDex model. It copies the id, currency,
 * threshold and deposit amount, builds an Instrument from the nested instrument's id and label,
 * and maps the notices with parsed accents.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.TorviDexResponse
import com.fenretia.wallet.deposit.data.network.model.NoticeResponse
import deposit6.TorviDex as AutoDeposit
import deposit6.Instrument
import deposit6.Notice
import deposit6.NoticeAccent

class TorviDexMapper {

    /**
     * This is an exact, case-sensitive name match, and an unmatched accent gives UNKNOWN.
     */
    private fun parseAccent(noticeAccent: String?): NoticeAccent {
        return try {
            NoticeAccent.valueOf(noticeAccent.orEmpty())
        } catch (e: Exception) {
            NoticeAccent.UNKNOWN
        }
    }

    /**
     * Unlike the other list mappers, this keeps a null notice list as null rather than turning it
     * into an empty list.
     */
    private fun mapNotices(notice: List<NoticeResponse>?): List<Notice>? {
        return notice?.map { noticeResponse ->
            Notice(
                label = noticeResponse.label,
                accent = parseAccent(noticeResponse.accent)
            )
        }
    }

    fun map(torviDexResponse: TorviDexResponse): AutoDeposit {
        return AutoDeposit(
            id = torviDexResponse.id,
            currency = torviDexResponse.currency,
            threshold = torviDexResponse.threshold,
            torviDexAmount = torviDexResponse.depositAmount,
            instrument = Instrument(
                torviDexResponse.instrument.id,
                torviDexResponse.instrument.label
            ),
            notices = mapNotices(torviDexResponse.notices)
        )
    }

}
