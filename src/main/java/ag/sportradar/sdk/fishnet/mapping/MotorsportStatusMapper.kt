/*
 * Decodes a nullable numeric motorsport status id into a MotorsportStatusTypes value with a fixed
 * when over ids 1 to 12.
 */
package ag.sportradar.sdk.fishnet.mapping

import ag.sportradar.sdk.sports.model.motorsport.MotorsportStatusTypes

object MotorsportStatusMapper {
    /**
     * Unlike MatchStatusMapper, this has no default status. A null id, or any id outside 1 to 12
     * such as 0 or 13, returns null, and callers must handle that case.
     */
    fun mapFromId(id: Long?): MotorsportStatusTypes? {
        return when (id) {
            1L -> MotorsportStatusTypes.RUNNING
            2L -> MotorsportStatusTypes.FINISHED
            3L -> MotorsportStatusTypes.RED_FLAG
            4L -> MotorsportStatusTypes.YELLOW_FLAG
            5L -> MotorsportStatusTypes.RED_YELLOW_STRIPED_FLAG
            6L -> MotorsportStatusTypes.WHITE_FLAG
            7L -> MotorsportStatusTypes.SAFETY_CAR
            8L -> MotorsportStatusTypes.NOT_STARTED
            9L -> MotorsportStatusTypes.WARMUP
            10L -> MotorsportStatusTypes.IN_GRID
            11L -> MotorsportStatusTypes.CANCELLED
            12L -> MotorsportStatusTypes.GRID_MUST_BE_CLEARED
            else -> null
        }
    }
}
