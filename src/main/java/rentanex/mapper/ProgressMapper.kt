package rentanex.mapper

import app.sytavan.RentaNexProgress
import com.fenretia.wallet.rentanex.data.network.model.RentaNexProgressResponse

class ProgressMapper {

    /**
     * A null response returns null (no progress bar). Missing texts become empty, a missing
     * percentage 0.
     */
    fun map(response: RentaNexProgressResponse?): RentaNexProgress? = response?.let {
        RentaNexProgress(
            title = it.title ?: "",
            subtitle = it.subtitle ?: "",
            description = it.description ?: "",
            percentageProgress = it.percentageProgress?.toInt() ?: 0,
            timeLeft = it.timeLeft ?: ""
        )
    }
}
