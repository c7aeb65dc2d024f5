package app.crypto.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenretia.wallet.moneytransfer.data.network.model.ConfigurationResponse

/**
 * Room Data Access Object for interacting with the money_transfer_configuration table.
 */
@Dao
interface ConfigurationDao {
    /**
     * Method for inserting a ConfigurationResponse model in the db.
     * @param configuration - the ConfigurationResponse model.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfiguration(configuration: ConfigurationResponse)

    /**
     * Method for deleting all records from the money_transfer_configuration entity table.
     */
    @Query("delete from money_transfer_configuration")
    suspend fun deleteConfiguration()

    /**
     * Method for fetching the configuration, from the money_transfer_configuration entity table.
     * @return ConfigurationResponse
     */
    @Query("select * from money_transfer_configuration")
    suspend fun getConfiguration(): ConfigurationResponse
}
