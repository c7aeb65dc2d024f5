/*
 * Gives page + 1 while page × pageSize is below numberOfRecords, else null.
 */
package pagination

fun nextPage(page: Int, pageSize: Int, numberOfRecords: Int): Int? {
	// Page 2, size 10, 25 records: 20 < 25, so the result is 3.
	return if (pageSize * page < numberOfRecords) {
		page + 1
	} else {
		null
	}
}
