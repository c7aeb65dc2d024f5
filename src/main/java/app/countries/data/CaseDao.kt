/*
 * Room data access that saves case entities and fetches one by id.
 */
package app.countries.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import helpcenter.cases2.MyCaseEntity

@Dao
interface CaseDao {

    /**
     * Existing rows with the same primary key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCases(myCases: List<MyCaseEntity>)

    @Query("SELECT * FROM my_cases WHERE _id = :id LIMIT 1")
    suspend fun findCaseById(id: String): MyCaseEntity?
}
