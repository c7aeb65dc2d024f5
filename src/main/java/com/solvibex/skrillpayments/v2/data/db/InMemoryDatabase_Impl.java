/*
 * Sets up and opens the Room database with ten SQLite tables, and hands out one lazily built DAO
 * for each data area. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema. It then asks the configuration's factory for the concrete SQLite
 * helper. Room drives the delegate's hooks: onValidateSchema checks every table against the
 * expected shape, and onOpen stores the open connection and starts the invalidation tracker over
 * the same ten tables. The DAO getters use this instance both as their lock and as the database
 * each DAO is built with, so every caller shares a single DAO of each kind.
 */
package com.solvibex.skrillpayments.v2.data.db;

import app.data.dao.CountryDao;
import app.data.dao.CountryDaoImpl;
import app.data.dao.CurrencyDao;
import app.data.dao.CurrencyDaoImpl;
import app.crypto.room.CryptoExchangeOptionDao;
import app.crypto.room.CryptoExchangeRateDao;
import app.crypto.room.ExchangeOptionsDaoImpl;
import app.crypto.room.ExchangeRatesDaoImpl;
import app.friends.db.ContactsDaoImpl;
import app.friends.db.FriendsContactsDao;
import app.countries.data.CaseDao;
import app.countries.data.MyCaseDaoImpl;
import app.crypto.data.ConfigurationDao;
import app.crypto.data.ConfigurationDaoImpl;
import app.crypto.data.PaymentInstrumentDao;
import app.crypto.data.PaymentInstrumentDaoImpl;
import app.crypto.data.RecipientDao;
import app.crypto.data.RecipientDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides methods to access the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InMemoryDatabase_Impl extends InMemoryDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile makes a DAO
  // published under the lock visible to threads that read it on the unlocked fast path.
  private volatile CurrencyDao currencyDao;

  private volatile CountryDao countryDao;

  private volatile CryptoExchangeRateDao cryptoExchangeRateDao;

  private volatile CryptoExchangeOptionDao cryptoExchangeOptionDao;

  private volatile RecipientDao recipientDao;

  private volatile PaymentInstrumentDao paymentInstrumentDao;

  private volatile ConfigurationDao configurationDao;

  private volatile CaseDao caseDao;

  private volatile FriendsContactsDao friendsContactsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper gets version 54 through the delegate, plus the identity hash that
    // createAllTables writes into room_master_table and a legacy hash. On open it compares the
    // stored hash with these, so the hash strings and the schema statements must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(54) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds some tables without failing.
        // Each table's column names, types, NOT NULL flags and primary-key order must match what
        // onValidateSchema expects, or the database is rejected on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`_id` TEXT NOT NULL, `is_acceptable` INTEGER NOT NULL, `iso_code` TEXT NOT NULL, `name` TEXT NOT NULL, `postal_code` TEXT, `dial_prefix` TEXT, `default_currency_id` TEXT, `is_pending_blacklist` INTEGER NOT NULL, `gfsl_code` TEXT, `is_allowed_for_gaming` INTEGER NOT NULL, `is_wallet_sign_up_enabled` INTEGER NOT NULL, `is_banned` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currencies` (`_id` TEXT NOT NULL, `name` TEXT, `is_crypto` INTEGER NOT NULL, `decimal_places` INTEGER NOT NULL, `increment` REAL NOT NULL, `is_smt_only_currency` INTEGER NOT NULL, `ticker` TEXT, `isInMaintenance` INTEGER NOT NULL, `is_enabled_on_registration` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The key is composite, so one row exists per (base, quote) pair, and a second insert for
        // the same pair conflicts instead of adding a row. Validation expects base_currency_id at
        // key position 1 and quote_currency_id at position 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crypto_exchange_rates` (`base_currency_id` TEXT NOT NULL, `quote_currency_id` TEXT NOT NULL, `buy_info` TEXT NOT NULL, `sell_info` TEXT NOT NULL, `rate_scale` INTEGER NOT NULL, PRIMARY KEY(`base_currency_id`, `quote_currency_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crypto_exchange_options` (`base_currency_id` TEXT NOT NULL, `quote_currency_id` TEXT NOT NULL, `fee_factor` TEXT, `maintenance` TEXT, `precision` INTEGER NOT NULL, PRIMARY KEY(`base_currency_id`, `quote_currency_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipients` (`recipient_id` TEXT NOT NULL, `type` TEXT NOT NULL, `last_modified_date` TEXT, `date_of_birth` TEXT, `recipient_details` TEXT NOT NULL, `list_item_details` TEXT NOT NULL, `summary_details` TEXT NOT NULL, PRIMARY KEY(`recipient_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentInstruments` (`payment_instrument_id` TEXT NOT NULL, `type` TEXT, `num` TEXT, `bin` TEXT, `brand` TEXT, `expiry` TEXT, `fee` TEXT, `display_fee` TEXT, `fee_unit` TEXT, `currency` TEXT, `fee_amount` TEXT, `display_fee_amount` TEXT, `fee_currency` TEXT, `fee_percentage` TEXT, `payment_option` TEXT, `bank_name` TEXT, `nickname` TEXT, `account_number` TEXT, `provider_min_amount` TEXT, `max_amount` TEXT, `instrument_min_amount` TEXT, `instrument_max_amount` TEXT, `remaining_limits` TEXT, `total_limits` TEXT, `per_transaction_limit` TEXT, `send_direct_plaid_credential_status` TEXT, PRIMARY KEY(`payment_instrument_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_cases` (`_id` TEXT NOT NULL, `parent_id` TEXT NOT NULL, `subject` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `last_modified_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `reason` TEXT NOT NULL, `comments` TEXT, `closableByCustomer` INTEGER NOT NULL, `formInfo` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // sender_countries alone is the primary key, so the table can hold only one row per
        // distinct sender_countries value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `money_transfer_configuration` (`sender_countries` TEXT NOT NULL, `recipient_countries` TEXT NOT NULL, `should_inc_customer_accept_terms` INTEGER NOT NULL, PRIMARY KEY(`sender_countries`))");
        // The primary key column has no NOT NULL, so validation below marks it nullable. Changing
        // that here without changing the check would fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sender_and_recipients_data` (`should_fetch_recipients` INTEGER, `is_send_to_business_available` INTEGER, PRIMARY KEY(`should_fetch_recipients`))");
        // AUTOINCREMENT makes SQLite assign _id on insert and never reuse values of deleted rows.
        // Validation compares this column only as INTEGER, not null, key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_friends_contacts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL)");
        // room_master_table holds the identity hash Room checks on each open; it is created with
        // the data tables so a fresh file passes that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, so running this again
        // overwrites the row instead of failing or duplicating it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fec49f74cbedc5d7c6cb68022a42912')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table created in createAllTables but leaves room_master_table, whose hash
        // row is rewritten when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `countries`");
        _db.execSQL("DROP TABLE IF EXISTS `currencies`");
        _db.execSQL("DROP TABLE IF EXISTS `crypto_exchange_rates`");
        _db.execSQL("DROP TABLE IF EXISTS `crypto_exchange_options`");
        _db.execSQL("DROP TABLE IF EXISTS `recipients`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentInstruments`");
        _db.execSQL("DROP TABLE IF EXISTS `my_cases`");
        _db.execSQL("DROP TABLE IF EXISTS `money_transfer_configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `sender_and_recipients_data`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_friends_contacts`");
        // mCallbacks stays null when no callbacks were registered. Listeners hear of the
        // destructive migration only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The tables already exist by the time this runs, so it only forwards the creation event
        // to registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the invalidation tracker and any callback that queries
        // through this database see the connection that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before Room applies migrations; it drops any full-text sync triggers so the
        // migrations can change tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after a migration, since the schema check in onValidateSchema runs
      // separately.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo from a column map
        // (sized to the column count) and empty foreign-key and index sets, read the real table,
        // and compare. The first mismatch returns at once, so later tables go unchecked.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(12);
        // The arguments are column name, SQL type, not-null flag, primary-key position (0 when the
        // column is not part of the key) and default value. Here _id is TEXT, not null, and first
        // in the key, matching the CREATE statement.
        _columnsCountries.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("is_acceptable", new TableInfo.Column("is_acceptable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("iso_code", new TableInfo.Column("iso_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // postal_code passes false for not-null because its CREATE statement lets it hold NULL;
        // the nullable TEXT columns below follow the same rule.
        _columnsCountries.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("dial_prefix", new TableInfo.Column("dial_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("default_currency_id", new TableInfo.Column("default_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("is_pending_blacklist", new TableInfo.Column("is_pending_blacklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("gfsl_code", new TableInfo.Column("gfsl_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("is_allowed_for_gaming", new TableInfo.Column("is_allowed_for_gaming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("is_wallet_sign_up_enabled", new TableInfo.Column("is_wallet_sign_up_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("is_banned", new TableInfo.Column("is_banned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        // TableInfo.read builds the same description from the live table. Equality covers columns,
        // foreign keys and indices, so an extra index on the real table would also fail the check.
        final TableInfo _existingCountries = TableInfo.read(_db, "countries");
        if (!_infoCountries.equals(_existingCountries)) {
          // An invalid result stops the open. The message carries both the expected and the found
          // description so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "countries(com.fenretia.wallet.commons.api.model.Country).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrencies = new HashMap<String, TableInfo.Column>(9);
        _columnsCurrencies.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("is_crypto", new TableInfo.Column("is_crypto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("decimal_places", new TableInfo.Column("decimal_places", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // increment is REAL, the only floating-point column in the schema; storing it as TEXT or
        // INTEGER would fail this comparison.
        _columnsCurrencies.put("increment", new TableInfo.Column("increment", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("is_smt_only_currency", new TableInfo.Column("is_smt_only_currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("ticker", new TableInfo.Column("ticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("isInMaintenance", new TableInfo.Column("isInMaintenance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("is_enabled_on_registration", new TableInfo.Column("is_enabled_on_registration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencies = new TableInfo("currencies", _columnsCurrencies, _foreignKeysCurrencies, _indicesCurrencies);
        final TableInfo _existingCurrencies = TableInfo.read(_db, "currencies");
        if (!_infoCurrencies.equals(_existingCurrencies)) {
          return new RoomOpenHelper.ValidationResult(false, "currencies(com.fenretia.wallet.commons.api.model.Currency).\n"
                  + " Expected:\n" + _infoCurrencies + "\n"
                  + " Found:\n" + _existingCurrencies);
        }
        final HashMap<String, TableInfo.Column> _columnsCryptoExchangeRates = new HashMap<String, TableInfo.Column>(5);
        _columnsCryptoExchangeRates.put("base_currency_id", new TableInfo.Column("base_currency_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 marks quote_currency_id as the second key column. Swapping the positions here
        // or in the CREATE statement's PRIMARY KEY clause makes the two sides differ.
        _columnsCryptoExchangeRates.put("quote_currency_id", new TableInfo.Column("quote_currency_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoExchangeRates.put("buy_info", new TableInfo.Column("buy_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoExchangeRates.put("sell_info", new TableInfo.Column("sell_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoExchangeRates.put("rate_scale", new TableInfo.Column("rate_scale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCryptoExchangeRates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCryptoExchangeRates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCryptoExchangeRates = new TableInfo("crypto_exchange_rates", _columnsCryptoExchangeRates, _foreignKeysCryptoExchangeRates, _indicesCryptoExchangeRates);
        final TableInfo _existingCryptoExchangeRates = TableInfo.read(_db, "crypto_exchange_rates");
        if (!_infoCryptoExchangeRates.equals(_existingCryptoExchangeRates)) {
          return new RoomOpenHelper.ValidationResult(false, "crypto_exchange_rates(com.fenretia.wallet.crypto.data.database.model.CryptoExchangeRateEntity).\n"
                  + " Expected:\n" + _infoCryptoExchangeRates + "\n"
                  + " Found:\n" + _existingCryptoExchangeRates);
        }
        final HashMap<String, TableInfo.Column> _columnsCryptoExchangeOptions = new HashMap<String, TableInfo.Column>(5);
        _columnsCryptoExchangeOptions.put("base_currency_id", new TableInfo.Column("base_currency_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoExchangeOptions.put("quote_currency_id", new TableInfo.Column("quote_currency_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoExchangeOptions.put("fee_factor", new TableInfo.Column("fee_factor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoExchangeOptions.put("maintenance", new TableInfo.Column("maintenance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCryptoExchangeOptions.put("precision", new TableInfo.Column("precision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCryptoExchangeOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCryptoExchangeOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCryptoExchangeOptions = new TableInfo("crypto_exchange_options", _columnsCryptoExchangeOptions, _foreignKeysCryptoExchangeOptions, _indicesCryptoExchangeOptions);
        final TableInfo _existingCryptoExchangeOptions = TableInfo.read(_db, "crypto_exchange_options");
        if (!_infoCryptoExchangeOptions.equals(_existingCryptoExchangeOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "crypto_exchange_options(com.fenretia.wallet.crypto.data.database.model.CryptoExchangeOptionEntity).\n"
                  + " Expected:\n" + _infoCryptoExchangeOptions + "\n"
                  + " Found:\n" + _existingCryptoExchangeOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsRecipients = new HashMap<String, TableInfo.Column>(7);
        _columnsRecipients.put("recipient_id", new TableInfo.Column("recipient_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipients.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipients.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipients.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipients.put("recipient_details", new TableInfo.Column("recipient_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipients.put("list_item_details", new TableInfo.Column("list_item_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipients.put("summary_details", new TableInfo.Column("summary_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipients = new TableInfo("recipients", _columnsRecipients, _foreignKeysRecipients, _indicesRecipients);
        final TableInfo _existingRecipients = TableInfo.read(_db, "recipients");
        if (!_infoRecipients.equals(_existingRecipients)) {
          return new RoomOpenHelper.ValidationResult(false, "recipients(com.fenretia.wallet.moneytransfer.data.network.model.Recipient).\n"
                  + " Expected:\n" + _infoRecipients + "\n"
                  + " Found:\n" + _existingRecipients);
        }
        // Apart from payment_instrument_id, all 26 columns are nullable TEXT, amounts and limits
        // included, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPaymentInstruments = new HashMap<String, TableInfo.Column>(26);
        _columnsPaymentInstruments.put("payment_instrument_id", new TableInfo.Column("payment_instrument_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("bin", new TableInfo.Column("bin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("fee", new TableInfo.Column("fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("display_fee", new TableInfo.Column("display_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("fee_unit", new TableInfo.Column("fee_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("fee_amount", new TableInfo.Column("fee_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("display_fee_amount", new TableInfo.Column("display_fee_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("fee_currency", new TableInfo.Column("fee_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("fee_percentage", new TableInfo.Column("fee_percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("payment_option", new TableInfo.Column("payment_option", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("bank_name", new TableInfo.Column("bank_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("provider_min_amount", new TableInfo.Column("provider_min_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("max_amount", new TableInfo.Column("max_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("instrument_min_amount", new TableInfo.Column("instrument_min_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("instrument_max_amount", new TableInfo.Column("instrument_max_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("remaining_limits", new TableInfo.Column("remaining_limits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("total_limits", new TableInfo.Column("total_limits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("per_transaction_limit", new TableInfo.Column("per_transaction_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInstruments.put("send_direct_plaid_credential_status", new TableInfo.Column("send_direct_plaid_credential_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentInstruments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentInstruments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentInstruments = new TableInfo("paymentInstruments", _columnsPaymentInstruments, _foreignKeysPaymentInstruments, _indicesPaymentInstruments);
        final TableInfo _existingPaymentInstruments = TableInfo.read(_db, "paymentInstruments");
        if (!_infoPaymentInstruments.equals(_existingPaymentInstruments)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentInstruments(com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument).\n"
                  + " Expected:\n" + _infoPaymentInstruments + "\n"
                  + " Found:\n" + _existingPaymentInstruments);
        }
        final HashMap<String, TableInfo.Column> _columnsMyCases = new HashMap<String, TableInfo.Column>(10);
        _columnsMyCases.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("parent_id", new TableInfo.Column("parent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two dates in my_cases are INTEGER and not null, while recipients stores its
        // last_modified_date as nullable TEXT; each check must follow its own table.
        _columnsMyCases.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("last_modified_date", new TableInfo.Column("last_modified_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("closableByCustomer", new TableInfo.Column("closableByCustomer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCases.put("formInfo", new TableInfo.Column("formInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyCases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyCases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyCases = new TableInfo("my_cases", _columnsMyCases, _foreignKeysMyCases, _indicesMyCases);
        final TableInfo _existingMyCases = TableInfo.read(_db, "my_cases");
        if (!_infoMyCases.equals(_existingMyCases)) {
          return new RoomOpenHelper.ValidationResult(false, "my_cases(com.fenretia.wallet.helpcenter.data.database.model.MyCaseEntity).\n"
                  + " Expected:\n" + _infoMyCases + "\n"
                  + " Found:\n" + _existingMyCases);
        }
        final HashMap<String, TableInfo.Column> _columnsMoneyTransferConfiguration = new HashMap<String, TableInfo.Column>(3);
        _columnsMoneyTransferConfiguration.put("sender_countries", new TableInfo.Column("sender_countries", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyTransferConfiguration.put("recipient_countries", new TableInfo.Column("recipient_countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyTransferConfiguration.put("should_inc_customer_accept_terms", new TableInfo.Column("should_inc_customer_accept_terms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoneyTransferConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoneyTransferConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoneyTransferConfiguration = new TableInfo("money_transfer_configuration", _columnsMoneyTransferConfiguration, _foreignKeysMoneyTransferConfiguration, _indicesMoneyTransferConfiguration);
        final TableInfo _existingMoneyTransferConfiguration = TableInfo.read(_db, "money_transfer_configuration");
        if (!_infoMoneyTransferConfiguration.equals(_existingMoneyTransferConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "money_transfer_configuration(com.fenretia.wallet.moneytransfer.data.network.model.ConfigurationResponse).\n"
                  + " Expected:\n" + _infoMoneyTransferConfiguration + "\n"
                  + " Found:\n" + _existingMoneyTransferConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsSenderAndRecipients = new HashMap<String, TableInfo.Column>(2);
        // Expected as nullable with key position 1, mirroring the INTEGER PRIMARY KEY column
        // declared without NOT NULL.
        _columnsSenderAndRecipients.put("should_fetch_recipients", new TableInfo.Column("should_fetch_recipients", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderAndRecipients.put("is_send_to_business_available", new TableInfo.Column("is_send_to_business_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSenderAndRecipients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSenderAndRecipients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSenderAndRecipients = new TableInfo("sender_and_recipients_data", _columnsSenderAndRecipients, _foreignKeysSenderAndRecipients, _indicesSenderAndRecipients);
        final TableInfo _existingSenderAndRecipients = TableInfo.read(_db, "sender_and_recipients_data");
        if (!_infoSenderAndRecipients.equals(_existingSenderAndRecipients)) {
          return new RoomOpenHelper.ValidationResult(false, "sender_and_recipients_data(com.fenretia.wallet.moneytransfer.data.network.model.SenderAndRecipientsListData).\n"
                  + " Expected:\n" + _infoSenderAndRecipients + "\n"
                  + " Found:\n" + _existingSenderAndRecipients);
        }
        final HashMap<String, TableInfo.Column> _columnsWalletContacts = new HashMap<String, TableInfo.Column>(3);
        // The autoincrement key is described only by type, not-null flag and key position here;
        // AUTOINCREMENT itself is not part of the column description.
        _columnsWalletContacts.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletContacts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletContacts.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletContacts = new TableInfo("wallet_friends_contacts", _columnsWalletContacts, _foreignKeysWalletContacts, _indicesWalletContacts);
        final TableInfo _existingWalletContacts = TableInfo.read(_db, "wallet_friends_contacts");
        if (!_infoWalletContacts.equals(_existingWalletContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_friends_contacts(com.fenretia.wallet.p2p.data.database.model.WalletContact).\n"
                  + " Expected:\n" + _infoWalletContacts + "\n"
                  + " Found:\n" + _existingWalletContacts);
        }
        // Reached only when all ten tables matched, so the open may go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fec49f74cbedc5d7c6cb68022a42912", "20580d39c4cbd84e95a9cf8962474d6c");
    // The helper configuration reuses the context and name from the Room configuration and routes
    // every create, open and migrate event through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the concrete SQLite helper; this class only supplies
    // the callback and settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views whose
    // changes must be mapped back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these ten tables reach invalidation observers, so a table added to
    // createAllTables must also be added here to notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "countries","currencies","crypto_exchange_rates","crypto_exchange_options","recipients","paymentInstruments","my_cases","money_transfer_configuration","sender_and_recipients_data","wallet_friends_contacts");
  }

  @Override
  public void clearAllTables() {
    // Deleting every table and vacuuming can block for a long time, so calling this on the main
    // thread fails at once.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the ten deletes all-or-nothing. No foreign keys are declared, so the
      // order of the deletes does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `currencies`");
      _db.execSQL("DELETE FROM `crypto_exchange_rates`");
      _db.execSQL("DELETE FROM `crypto_exchange_options`");
      _db.execSQL("DELETE FROM `recipients`");
      _db.execSQL("DELETE FROM `paymentInstruments`");
      _db.execSQL("DELETE FROM `my_cases`");
      _db.execSQL("DELETE FROM `money_transfer_configuration`");
      _db.execSQL("DELETE FROM `sender_and_recipients_data`");
      _db.execSQL("DELETE FROM `wallet_friends_contacts`");
      // Only a successful run marks the transaction for commit; if any DELETE throws,
      // endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the checkpoint and VACUUM below also run when nothing
      // was cleared.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main database file before VACUUM
      // rebuilds it. The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, as when clearAllTables was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // at build time that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CurrencyDao.class, CurrencyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CryptoExchangeRateDao.class, ExchangeRatesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CryptoExchangeOptionDao.class, ExchangeOptionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecipientDao.class, RecipientDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentInstrumentDao.class, PaymentInstrumentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDaoImpl.getRequiredConverters());
    // For the case DAO the converter list comes from MyCaseDaoImpl.getDependencies, where the
    // other DAOs use getRequiredConverters.
    _typeConvertersMap.put(CaseDao.class, MyCaseDaoImpl.getDependencies());
    _typeConvertersMap.put(FriendsContactsDao.class, ContactsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so Room gets an empty set.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared; any migration comes from the configuration, or Room
    // falls back to the drop and recreate path above.
    return new ArrayList<Migration>();
  }

  // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the second
  // check inside the lock stops two threads that both saw null from building two DAOs. All nine
  // getters lock on this same instance.
  @Override
  public CurrencyDao getCurrencyDao() {
    if (currencyDao != null) {
      return currencyDao;
    } else {
      synchronized(this) {
        if(currencyDao == null) {
          currencyDao = new CurrencyDaoImpl(this);
        }
        return currencyDao;
      }
    }
  }

  // Lazily builds and caches the CountryDaoImpl, with the same locking as the currency getter.
  @Override
  public CountryDao getPaymentInstrumentDao() {
    if (countryDao != null) {
      return countryDao;
    } else {
      synchronized(this) {
        if(countryDao == null) {
          countryDao = new CountryDaoImpl(this);
        }
        return countryDao;
      }
    }
  }

  // Lazily builds and caches the exchange-rate DAO (ExchangeRatesDaoImpl).
  @Override
  public CryptoExchangeRateDao getSenderRecipientDao() {
    if (cryptoExchangeRateDao != null) {
      return cryptoExchangeRateDao;
    } else {
      synchronized(this) {
        if(cryptoExchangeRateDao == null) {
          cryptoExchangeRateDao = new ExchangeRatesDaoImpl(this);
        }
        return cryptoExchangeRateDao;
      }
    }
  }

  // Lazily builds and caches the exchange-option DAO (ExchangeOptionsDaoImpl).
  @Override
  public CryptoExchangeOptionDao getSenderDao() {
    if (cryptoExchangeOptionDao != null) {
      return cryptoExchangeOptionDao;
    } else {
      synchronized(this) {
        if(cryptoExchangeOptionDao == null) {
          cryptoExchangeOptionDao = new ExchangeOptionsDaoImpl(this);
        }
        return cryptoExchangeOptionDao;
      }
    }
  }

  // Lazily builds and caches the RecipientDaoImpl.
  @Override
  public RecipientDao getCaseCommentDao() {
    if (recipientDao != null) {
      return recipientDao;
    } else {
      synchronized(this) {
        if(recipientDao == null) {
          recipientDao = new RecipientDaoImpl(this);
        }
        return recipientDao;
      }
    }
  }

  // Lazily builds and caches the PaymentInstrumentDaoImpl.
  @Override
  public PaymentInstrumentDao getHelpDao() {
    if (paymentInstrumentDao != null) {
      return paymentInstrumentDao;
    } else {
      synchronized(this) {
        if(paymentInstrumentDao == null) {
          paymentInstrumentDao = new PaymentInstrumentDaoImpl(this);
        }
        return paymentInstrumentDao;
      }
    }
  }

  // Lazily builds and caches the ConfigurationDaoImpl.
  @Override
  public ConfigurationDao getCaseDao() {
    if (configurationDao != null) {
      return configurationDao;
    } else {
      synchronized(this) {
        if(configurationDao == null) {
          configurationDao = new ConfigurationDaoImpl(this);
        }
        return configurationDao;
      }
    }
  }

  // Lazily builds and caches the case DAO (MyCaseDaoImpl).
  @Override
  public CaseDao getConfigurationDao() {
    if (caseDao != null) {
      return caseDao;
    } else {
      synchronized(this) {
        if(caseDao == null) {
          caseDao = new MyCaseDaoImpl(this);
        }
        return caseDao;
      }
    }
  }

  // Lazily builds and caches the contacts DAO (ContactsDaoImpl).
  @Override
  public FriendsContactsDao getRecipientDao() {
    if (friendsContactsDao != null) {
      return friendsContactsDao;
    } else {
      synchronized(this) {
        if(friendsContactsDao == null) {
          friendsContactsDao = new ContactsDaoImpl(this);
        }
        return friendsContactsDao;
      }
    }
  }
}
