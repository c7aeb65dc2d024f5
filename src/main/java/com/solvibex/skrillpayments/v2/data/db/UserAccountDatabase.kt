/*
 * Room database holding only the UserAccount table at schema version 18. It exposes the table
 * through one DAO and converts columns with NullTerminatedStringConverter.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import account.storage.AccountDao
import app.account.storage.UserAccount
import app.converters.NullTerminatedStringConverter

@Database(entities = [UserAccount::class], version = 18)
@TypeConverters(NullTerminatedStringConverter::class)
abstract class UserAccountDatabase : RoomDatabase() {
    abstract fun getAccountDao(): AccountDao
}
