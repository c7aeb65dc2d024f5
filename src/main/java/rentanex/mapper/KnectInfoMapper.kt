/*
 * Maps the points info of a details screen, defaulting missing points to BigDecimal.ZERO and a
 * missing title or subtitle suffix to an empty string.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetailsKnectInfo
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemDetailsKnectInfoResponse
import java.math.BigDecimal

class KnectInfoMapper {

    fun map(response: RentaNexItemDetailsKnectInfoResponse?): RentaNexDetailsKnectInfo {
        return RentaNexDetailsKnectInfo(
            points = response?.points ?: BigDecimal.ZERO,
            title = response?.title ?: "",
            subtitleSuffix = response?.subtitleSuffix ?: ""
        )
    }
}
