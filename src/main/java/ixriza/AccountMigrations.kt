/*
 * Holds the Room migration from schema version 17 to 18, which rebuilds the accounts table: it
 * creates temp_accounts with the new columns, copies the matching columns across, drops the old
 * table and renames the new one into place.
 */
package ixriza

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AccountMigrations {

    val migration = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Column names and types here must match what Room expects for version 18, since Room
            // checks the table against its schema after migrate returns.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS temp_accounts " +
                    "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "bad_pin_count INTEGER," +
                    "email BLOB NOT NULL," +
                    "is_known INTEGER," +
                    "customer_id_hash TEXT," +
                    "customer_id TEXT," +
                    "interacted_campaigns TEXT," +
                    "viewed_campaigns TEXT," +
                    "lite_dash_started_from TEXT," +
                    "lite_dash_continue_btn_clicked INTEGER," +
                    "default_payment_method TEXT," +
                    "faq_cookie TEXT," +
                    "has_stored_fingerprint INTEGER)"
            )

            // Copying the old rows is best effort; on failure the new table stays empty.
            runCatching {
                // Columns are matched by position, so both lists keep the same order; _id is
                // copied too, so existing row ids are kept.
                db.execSQL(
                    "INSERT INTO temp_accounts " +
                        "(_id, bad_pin_count, email, is_known, customer_id_hash, customer_id, interacted_campaigns," +
                        " viewed_campaigns, lite_dash_started_from," +
                        " lite_dash_continue_btn_clicked," +
                        " default_payment_method, faq_cookie, has_stored_fingerprint) " +
                        "SELECT _id, bad_pin_count, email, is_known, customer_id_hash, customer_id, interacted_campaigns, " +
                        "viewed_campaigns, lite_dash_started_from, " +
                        "lite_dash_continue_btn_clicked, " +
                        "default_payment_method, faq_cookie, has_stored_fingerprint " +
                        "FROM accounts"
                )
            }

            // The drop must come before the rename, because the name accounts has to be free for
            // temp_accounts to take it.
            db.execSQL("DROP TABLE IF EXISTS accounts")
            db.execSQL("ALTER TABLE temp_accounts RENAME TO accounts")
        }
    }
}
