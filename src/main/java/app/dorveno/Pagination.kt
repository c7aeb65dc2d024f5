/*
 * Works out the next page number, or null when no records remain.
 */
package app.dorveno

import androidx.annotation.VisibleForTesting

@VisibleForTesting
fun nextPage(page: Int, pageSize: Int, numberOfRecords: Int): Int? {
    // Pages count from 1. With pageSize 20 and 45 records, page 2 gives 40 < 45, so the result is
    // 3. Page 3 gives 60, so the result is null.
    return if (pageSize * page < numberOfRecords) {
        page + 1
    } else {
        null
    }
}
