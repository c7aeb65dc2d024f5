/*
 * Implements the Room database that holds one `accounts` table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates that table at schema version
 * 18, then passes that callback to the configured SQLite helper factory. The invalidation tracker
 * watches the same table, and clearAllTables empties it inside a transaction before checkpointing
 * and vacuuming the file. getAccountDao lazily builds one AccountDaoImpl bound to this database,
 * and getRequiredTypeConverters reports which converters that DAO needs. The CREATE statement, the
 * column map in onValidateSchema and the identity string must change together, or opening an
 * existing file fails validation.
 */
package com.solvibex.skrillpayments.v2.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import account.storage.AccountDao;
import account.storage.AccountDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserAccountDatabase_Impl extends UserAccountDatabase {
  /**
   * Null until the first getAccountDao call; volatile so that the check made outside the lock sees
   * an instance published by another thread.
   */
  private volatile AccountDao accountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 18 is the schema version. The first string after the delegate equals the identity value that
    // createAllTables writes to room_master_table, and RoomOpenHelper compares the two on open to
    // detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only email is NOT NULL; every other column accepts null, and _id is assigned by
        // AUTOINCREMENT when a row is inserted with it null. Keep this text in step with the
        // column map in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `bad_pin_count` INTEGER, `email` BLOB NOT NULL, `is_known` INTEGER, `customer_id_hash` TEXT, `customer_id` TEXT, `interacted_campaigns` TEXT, `viewed_campaigns` TEXT, `lite_dash_started_from` TEXT, `lite_dash_continue_btn_clicked` INTEGER, `default_payment_method` TEXT, `faq_cookie` TEXT, `has_stored_fingerprint` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity string; INSERT OR REPLACE keeps that row single even if
        // this statement runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f84b9dd6ae86ea9887bdd6a546efd80')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs on a destructive migration. After the table is gone, each registered callback is
        // notified so it can react.
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before the invalidation tracker is initialised and before the
        // callbacks run, so both of them see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration runs. This schema declares no FTS tables,
        // so there may be no triggers to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected shape of accounts. Its 13 entries, with their types, NOT NULL flags and
        // primary-key positions, must equal what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(13);
        // _id is the only primary-key column (position 1). notNull is false to match the CREATE
        // text, which does not declare the column NOT NULL.
        _columnsAccount.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("bad_pin_count", new TableInfo.Column("bad_pin_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here mirrors BLOB NOT NULL in the CREATE statement; it is the only required column.
        _columnsAccount.put("email", new TableInfo.Column("email", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_known", new TableInfo.Column("is_known", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("customer_id_hash", new TableInfo.Column("customer_id_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("interacted_campaigns", new TableInfo.Column("interacted_campaigns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("viewed_campaigns", new TableInfo.Column("viewed_campaigns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("lite_dash_started_from", new TableInfo.Column("lite_dash_started_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("lite_dash_continue_btn_clicked", new TableInfo.Column("lite_dash_continue_btn_clicked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("default_payment_method", new TableInfo.Column("default_payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("faq_cookie", new TableInfo.Column("faq_cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("has_stored_fingerprint", new TableInfo.Column("has_stored_fingerprint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so adding either one to the table makes
        // validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("accounts", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "accounts");
        // TableInfo.equals compares columns, foreign keys and indices. Any difference returns a
        // failed result whose message prints both the expected and the found layout.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(com.fenretia.wallet.activation.data.database.entity.UserAccount).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f84b9dd6ae86ea9887bdd6a546efd80", "462107a6132e511656540624040d4cf9");
    // The SQLite helper is named after the configured database file and receives the Room callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only accounts is tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts");
  }

  @Override
  public void clearAllTables() {
    // Rejects a main-thread call unless main-thread queries were allowed, because the delete and
    // the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction; if setTransactionSuccessful is not reached,
      // endTransaction in the finally block rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `accounts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending changes into the main
      // file. The cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open,
      // the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes that its implementation reports it needs.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list below are
    // returned empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AccountDao getAccountDao() {
    // Fast path without locking once the DAO exists. The second null check inside synchronized
    // stops two threads that both saw null from each building a DAO.
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new AccountDaoImpl(this);
        }
        return accountDao;
      }
    }
  }
}
