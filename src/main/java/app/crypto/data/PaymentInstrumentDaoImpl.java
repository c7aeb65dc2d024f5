/*
 * Maps PaymentInstrument objects to and from rows of the paymentInstruments table through Room,
 * and returns every public operation as a suspending call run by CoroutinesRoom.execute. Writes go
 * through one insertion adapter that binds 26 fields in a fixed order. Reads walk a cursor back
 * into the same 26 fields by column name, so the bind order, the INSERT column list, the cursor
 * lookups and the constructor argument order must stay in step. Decimal, amount, limits and
 * credential-status fields pass through converter objects held in fields, while two private switch
 * methods map the card brand enum. The delete statement is compiled once and shared, and each
 * write runs inside an explicit transaction.
 */
package app.crypto.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenretia.wallet.moneytransfer.data.network.model.CurrencyAmount;
import com.fenretia.wallet.moneytransfer.data.network.model.Limits;
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument;
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectPlaidCredentialStatus;

import ixriza.BigDecimalConverter;
import ixriza.CurrencyAmountConverter;
import ixriza.LimitsConverter;
import ixriza.PlaidCredentialStatusConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PaymentInstrumentDao over a single RoomDatabase. All of its state is set once at
 * construction, so one instance serves every call made against that database.
 */
public final class PaymentInstrumentDaoImpl implements PaymentInstrumentDao {
  /**
   * Every query, statement and transaction in this class runs against this database, and the
   * constructor hands it to the adapter and the shared statement so they compile against the same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods; it holds the INSERT OR
   * REPLACE text and the logic that binds one PaymentInstrument to it.
   */
  private final EntityInsertionAdapter<PaymentInstrument> __insertionAdapterOfPaymentInstrument;

  /**
   * Shared compiled form of the delete-all statement; each acquire must be paired with a release,
   * which deleteAllPaymentInstruments does in its outer finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentInstruments;

  /**
   * Used for the seven BigDecimal columns (fee, display_fee, fee_amount, display_fee_amount,
   * fee_percentage, provider_min_amount, max_amount); the values are bound with bindString, so
   * they are stored as text and parsed back with toBigDecimal on read.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Converts the three CurrencyAmount fields (instrument_min_amount, instrument_max_amount,
   * per_transaction_limit) to a string with toJsonString on write and back with fromJsonString on
   * read.
   */
  private final CurrencyAmountConverter __currencyAmountConverter = new CurrencyAmountConverter();

  /**
   * Handles the two Limits fields, remaining_limits and total_limits, in the same string form, one
   * text column per field.
   */
  private final LimitsConverter __limitsConverter = new LimitsConverter();

  /**
   * Handles the single credential-status field stored in the send_direct_plaid_credential_status
   * column, using the same toJsonString and fromJsonString pair.
   */
  private final PlaidCredentialStatusConverter __plaidCredentialStatusConverter = new PlaidCredentialStatusConverter();

  /**
   * Creates the insertion adapter and the delete statement for the given database; the SQL text of
   * each is only requested through createQuery when the statement is first acquired.
   */
  public PaymentInstrumentDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentInstrument = new EntityInsertionAdapter<PaymentInstrument>(__db) {
      // Binds one entity to the 26 placeholders in the order of the column list in createQuery:
      // position 1 is payment_instrument_id and position 26 is the credential status. Each
      // nullable field is bound explicitly as NULL when absent, so every placeholder receives a
      // value for every entity that is inserted.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PaymentInstrument value) {
        // The id is bound directly with no null branch, unlike the other 25 positions.
        stmt.bindString(1, value.getPaymentInstrumentId());
        if (value.getInstrumentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInstrumentType());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getBin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBin());
        }
        // The brand enum is first turned into its name string; a null brand skips the mapper,
        // which requires a non-null value, and ends up as NULL. For example CardBrand.MASTERCARD
        // binds the text MASTERCARD at position 5.
        final String _tmp;
        if (value.getBrand() == null) {
          _tmp = null;
        } else {
          _tmp = __PaymentInstrument_CardBrand_enumToString(value.getBrand());
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getExpiry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpiry());
        }
        // The converter's output is tested for null rather than the field itself, so whether a
        // null fee is stored as NULL depends on what fromBigDecimal returns for it.
        final String _tmp_1 = __bigDecimalConverter.fromBigDecimal(value.getFee());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __bigDecimalConverter.fromBigDecimal(value.getDisplayFee());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Plain string fields such as fee_unit, currency and fee_currency are stored unchanged,
        // with no conversion step.
        if (value.getFeeUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFeeUnit());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        final String _tmp_3 = __bigDecimalConverter.fromBigDecimal(value.getFeeAmount());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4 = __bigDecimalConverter.fromBigDecimal(value.getDisplayFeeAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        if (value.getFeeCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFeeCurrency());
        }
        final String _tmp_5 = __bigDecimalConverter.fromBigDecimal(value.getFeePercentage());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        if (value.getPaymentOption() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPaymentOption());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBankName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNickname());
        }
        if (value.getAccountNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAccountNumber());
        }
        final String _tmp_6 = __bigDecimalConverter.fromBigDecimal(value.getProviderMinAmount());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        final String _tmp_7 = __bigDecimalConverter.fromBigDecimal(value.getMaxAmount());
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_7);
        }
        // Each structured amount is stored in one text column produced by the converter; a null
        // result from toJsonString is bound as NULL at position 21.
        final String _tmp_8 = __currencyAmountConverter.toJsonString(value.getInstrumentMinAmount());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        final String _tmp_9 = __currencyAmountConverter.toJsonString(value.getInstrumentMaxAmount());
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_9);
        }
        // The limits objects occupy positions 23 and 24, remaining limits first and total limits
        // second, matching the column list order.
        final String _tmp_10 = __limitsConverter.toJsonString(value.getRemainingLimits());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
        final String _tmp_11 = __limitsConverter.toJsonString(value.getTotalLimits());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
        final String _tmp_12 = __currencyAmountConverter.toJsonString(value.getPerTransactionLimit());
        if (_tmp_12 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_12);
        }
        // Last placeholder, position 26; the entity's credential status is written through its own
        // converter.
        final String _tmp_13 = __plaidCredentialStatusConverter.toJsonString(value.getSendDirectPlaidCredentialStatus());
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_13);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes an insert that conflicts with an existing row on a uniqueness
        // constraint delete that row and write the new one instead of failing. The 26 question
        // marks line up one-to-one with the bind positions, so adding a column means extending
        // this list, the VALUES count and bind together.
        return "INSERT OR REPLACE INTO `paymentInstruments` (`payment_instrument_id`,`type`,`num`,`bin`,`brand`,`expiry`,`fee`,`display_fee`,`fee_unit`,`currency`,`fee_amount`,`display_fee_amount`,`fee_currency`,`fee_percentage`,`payment_option`,`bank_name`,`nickname`,`account_number`,`provider_min_amount`,`max_amount`,`instrument_min_amount`,`instrument_max_amount`,`remaining_limits`,`total_limits`,`per_transaction_limit`,`send_direct_plaid_credential_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Compiled once and shared for the lifetime of this DAO; deleteAllPaymentInstruments acquires
    // and releases it around each use.
    this.__preparedStmtOfDeleteAllPaymentInstruments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row is removed while the table and its schema remain.
        final String _query = "delete from paymentInstruments";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO declares no converter types for the database to supply; the
   * four converters it uses are created directly in its own fields.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }


  /**
   * Looks up one row by id on Room's query dispatcher and resumes the caller with the mapped
   * entity, or with null when no row has that id. Only the first row of the cursor is read, even
   * if more rows match.
   */
  @Override
  public Object getPaymentInstrumentById(final String paymentInstrumentId,
      final Continuation<? super PaymentInstrument> paramContinuation) {
    final String _sql = "select * from paymentInstruments where payment_instrument_id = ?";
    // Pooled query object with one argument slot; it goes back to the pool through release in the
    // finally block of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder of the WHERE clause as a bound parameter rather than
    // being spliced into the SQL text.
    _statement.bindString(_argIndex, paymentInstrumentId);
    // Lets cancellation of the calling coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PaymentInstrument>()
    {
      @Override
      @NonNull
      public PaymentInstrument call() throws Exception {
        // The cursor is closed in the finally block on every path, including when a column lookup
        // below throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so the column order produced by select *
          // does not matter; a missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfPaymentInstrumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_instrument_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
          final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
          final int _cursorIndexOfDisplayFee = CursorUtil.getColumnIndexOrThrow(_cursor, "display_fee");
          final int _cursorIndexOfFeeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
          final int _cursorIndexOfDisplayFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "display_fee_amount");
          final int _cursorIndexOfFeeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_currency");
          final int _cursorIndexOfFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_percentage");
          final int _cursorIndexOfPaymentOption = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfProviderMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_min_amount");
          final int _cursorIndexOfMaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_amount");
          final int _cursorIndexOfInstrumentMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument_min_amount");
          final int _cursorIndexOfInstrumentMaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument_max_amount");
          final int _cursorIndexOfRemainingLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_limits");
          final int _cursorIndexOfTotalLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "total_limits");
          final int _cursorIndexOfPerTransactionLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "per_transaction_limit");
          final int _cursorIndexOfSendDirectPlaidCredentialStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_direct_plaid_credential_status");
          final PaymentInstrument _result;
          // moveToFirst returns false on an empty result, which leads to the null branch further
          // down.
          if (_cursor.moveToFirst()) {
            final String _tmpPaymentInstrumentId;
            _tmpPaymentInstrumentId = _cursor.getString(_cursorIndexOfPaymentInstrumentId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpBin;
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _tmpBin = null;
            } else {
              _tmpBin = _cursor.getString(_cursorIndexOfBin);
            }
            // The brand takes two steps: NULL text stays null, while any other text must match one
            // of the three names exactly, otherwise stringToEnum throws and the whole read fails.
            final PaymentInstrument.CardBrand _tmpBrand;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBrand);
            }
            if (_tmp == null) {
              _tmpBrand = null;
            } else {
              _tmpBrand = __PaymentInstrument_CardBrand_stringToEnum(_tmp);
            }
            final String _tmpExpiry;
            if (_cursor.isNull(_cursorIndexOfExpiry)) {
              _tmpExpiry = null;
            } else {
              _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
            }
            final BigDecimal _tmpFee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFee);
            }
            // Unlike the brand, the converter is called even when the column is NULL, so
            // toBigDecimal decides what a null string becomes.
            _tmpFee = __bigDecimalConverter.toBigDecimal(_tmp_1);
            final BigDecimal _tmpDisplayFee;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDisplayFee)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDisplayFee);
            }
            _tmpDisplayFee = __bigDecimalConverter.toBigDecimal(_tmp_2);
            final String _tmpFeeUnit;
            if (_cursor.isNull(_cursorIndexOfFeeUnit)) {
              _tmpFeeUnit = null;
            } else {
              _tmpFeeUnit = _cursor.getString(_cursorIndexOfFeeUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final BigDecimal _tmpFeeAmount;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFeeAmount)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFeeAmount);
            }
            _tmpFeeAmount = __bigDecimalConverter.toBigDecimal(_tmp_3);
            final BigDecimal _tmpDisplayFeeAmount;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDisplayFeeAmount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDisplayFeeAmount);
            }
            _tmpDisplayFeeAmount = __bigDecimalConverter.toBigDecimal(_tmp_4);
            final String _tmpFeeCurrency;
            if (_cursor.isNull(_cursorIndexOfFeeCurrency)) {
              _tmpFeeCurrency = null;
            } else {
              _tmpFeeCurrency = _cursor.getString(_cursorIndexOfFeeCurrency);
            }
            final BigDecimal _tmpFeePercentage;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFeePercentage)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFeePercentage);
            }
            _tmpFeePercentage = __bigDecimalConverter.toBigDecimal(_tmp_5);
            final String _tmpPaymentOption;
            if (_cursor.isNull(_cursorIndexOfPaymentOption)) {
              _tmpPaymentOption = null;
            } else {
              _tmpPaymentOption = _cursor.getString(_cursorIndexOfPaymentOption);
            }
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAccountNumber;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final BigDecimal _tmpProviderMinAmount;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfProviderMinAmount)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfProviderMinAmount);
            }
            _tmpProviderMinAmount = __bigDecimalConverter.toBigDecimal(_tmp_6);
            final BigDecimal _tmpMaxAmount;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMaxAmount);
            }
            _tmpMaxAmount = __bigDecimalConverter.toBigDecimal(_tmp_7);
            final CurrencyAmount _tmpInstrumentMinAmount;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInstrumentMinAmount)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfInstrumentMinAmount);
            }
            // Structured fields are rebuilt from their stored text with fromJsonString; as with
            // the decimals, a NULL column reaches the converter as null.
            _tmpInstrumentMinAmount = __currencyAmountConverter.fromJsonString(_tmp_8);
            final CurrencyAmount _tmpInstrumentMaxAmount;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfInstrumentMaxAmount)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfInstrumentMaxAmount);
            }
            _tmpInstrumentMaxAmount = __currencyAmountConverter.fromJsonString(_tmp_9);
            final Limits _tmpRemainingLimits;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfRemainingLimits)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfRemainingLimits);
            }
            _tmpRemainingLimits = __limitsConverter.fromJsonString(_tmp_10);
            final Limits _tmpTotalLimits;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTotalLimits)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTotalLimits);
            }
            _tmpTotalLimits = __limitsConverter.fromJsonString(_tmp_11);
            final CurrencyAmount _tmpPerTransactionLimit;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPerTransactionLimit)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPerTransactionLimit);
            }
            _tmpPerTransactionLimit = __currencyAmountConverter.fromJsonString(_tmp_12);
            final SendDirectPlaidCredentialStatus _tmpSendDirectPlaidCredentialStatus;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSendDirectPlaidCredentialStatus)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSendDirectPlaidCredentialStatus);
            }
            _tmpSendDirectPlaidCredentialStatus = __plaidCredentialStatusConverter.fromJsonString(_tmp_13);
            // Constructor arguments follow the same order as the bind positions and the column
            // list, from the id to the credential status.
            _result = new PaymentInstrument(_tmpPaymentInstrumentId,_tmpType,_tmpNumber,_tmpBin,_tmpBrand,_tmpExpiry,_tmpFee,_tmpDisplayFee,_tmpFeeUnit,_tmpCurrency,_tmpFeeAmount,_tmpDisplayFeeAmount,_tmpFeeCurrency,_tmpFeePercentage,_tmpPaymentOption,_tmpBankName,_tmpNickname,_tmpAccountNumber,_tmpProviderMinAmount,_tmpMaxAmount,_tmpInstrumentMinAmount,_tmpInstrumentMaxAmount,_tmpRemainingLimits,_tmpTotalLimits,_tmpPerTransactionLimit,_tmpSendDirectPlaidCredentialStatus);
          } else {
            // No row matched the id, so the caller receives null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, on success and on
          // exceptions alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, paramContinuation);
  }

  /**
   * Removes every stored instrument inside a write transaction and completes with Unit; the true
   * flag tells CoroutinesRoom that this work runs as a transaction.
   */
  @Override
  public Object deleteAllPaymentInstruments(
      final Continuation<? super Unit> paramContinuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction so that the outer finally still releases it if
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentInstruments.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Only reached when the delete succeeds; if it is skipped, endTransaction rolls the
            // delete back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPaymentInstruments.release(_stmt);
        }
      }
    }, paramContinuation);
  }

  /**
   * Reads every row into a list in cursor order; an empty table gives an empty list rather than
   * null. The query has no ORDER BY, so the order is whatever SQLite returns.
   */
  @Override
  public Object getAllPaymentInstruments(
      final Continuation<? super List<PaymentInstrument>> paramContinuation) {
    final String _sql = "select * from paymentInstruments";
    // Zero argument slots, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentInstrument>>()
    {
      @Override
      @NonNull
      public List<PaymentInstrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentInstrumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_instrument_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
          final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
          final int _cursorIndexOfDisplayFee = CursorUtil.getColumnIndexOrThrow(_cursor, "display_fee");
          final int _cursorIndexOfFeeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_unit");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
          final int _cursorIndexOfDisplayFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "display_fee_amount");
          final int _cursorIndexOfFeeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_currency");
          final int _cursorIndexOfFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_percentage");
          final int _cursorIndexOfPaymentOption = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfProviderMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_min_amount");
          final int _cursorIndexOfMaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_amount");
          final int _cursorIndexOfInstrumentMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument_min_amount");
          final int _cursorIndexOfInstrumentMaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument_max_amount");
          final int _cursorIndexOfRemainingLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_limits");
          final int _cursorIndexOfTotalLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "total_limits");
          final int _cursorIndexOfPerTransactionLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "per_transaction_limit");
          final int _cursorIndexOfSendDirectPlaidCredentialStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_direct_plaid_credential_status");
          // The list starts with a capacity equal to the row count, so it does not have to grow
          // while it fills; with zero rows it stays empty.
          final List<PaymentInstrument> _result = new ArrayList<PaymentInstrument>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // ends the loop after the last one.
          while(_cursor.moveToNext()) {
            final PaymentInstrument _item;
            final String _tmpPaymentInstrumentId;
            _tmpPaymentInstrumentId = _cursor.getString(_cursorIndexOfPaymentInstrumentId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpBin;
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _tmpBin = null;
            } else {
              _tmpBin = _cursor.getString(_cursorIndexOfBin);
            }
            final PaymentInstrument.CardBrand _tmpBrand;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBrand);
            }
            if (_tmp == null) {
              _tmpBrand = null;
            } else {
              _tmpBrand = __PaymentInstrument_CardBrand_stringToEnum(_tmp);
            }
            final String _tmpExpiry;
            if (_cursor.isNull(_cursorIndexOfExpiry)) {
              _tmpExpiry = null;
            } else {
              _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
            }
            final BigDecimal _tmpFee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFee);
            }
            // Same rule as in the single-row reader: the converter receives null for a NULL
            // column.
            _tmpFee = __bigDecimalConverter.toBigDecimal(_tmp_1);
            final BigDecimal _tmpDisplayFee;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDisplayFee)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDisplayFee);
            }
            _tmpDisplayFee = __bigDecimalConverter.toBigDecimal(_tmp_2);
            final String _tmpFeeUnit;
            if (_cursor.isNull(_cursorIndexOfFeeUnit)) {
              _tmpFeeUnit = null;
            } else {
              _tmpFeeUnit = _cursor.getString(_cursorIndexOfFeeUnit);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final BigDecimal _tmpFeeAmount;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFeeAmount)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFeeAmount);
            }
            _tmpFeeAmount = __bigDecimalConverter.toBigDecimal(_tmp_3);
            final BigDecimal _tmpDisplayFeeAmount;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDisplayFeeAmount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDisplayFeeAmount);
            }
            _tmpDisplayFeeAmount = __bigDecimalConverter.toBigDecimal(_tmp_4);
            final String _tmpFeeCurrency;
            if (_cursor.isNull(_cursorIndexOfFeeCurrency)) {
              _tmpFeeCurrency = null;
            } else {
              _tmpFeeCurrency = _cursor.getString(_cursorIndexOfFeeCurrency);
            }
            final BigDecimal _tmpFeePercentage;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFeePercentage)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFeePercentage);
            }
            _tmpFeePercentage = __bigDecimalConverter.toBigDecimal(_tmp_5);
            final String _tmpPaymentOption;
            if (_cursor.isNull(_cursorIndexOfPaymentOption)) {
              _tmpPaymentOption = null;
            } else {
              _tmpPaymentOption = _cursor.getString(_cursorIndexOfPaymentOption);
            }
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAccountNumber;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final BigDecimal _tmpProviderMinAmount;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfProviderMinAmount)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfProviderMinAmount);
            }
            _tmpProviderMinAmount = __bigDecimalConverter.toBigDecimal(_tmp_6);
            final BigDecimal _tmpMaxAmount;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMaxAmount)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMaxAmount);
            }
            _tmpMaxAmount = __bigDecimalConverter.toBigDecimal(_tmp_7);
            final CurrencyAmount _tmpInstrumentMinAmount;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInstrumentMinAmount)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfInstrumentMinAmount);
            }
            // Structured amounts, limits and status are parsed per row with the same converter
            // instances used by the single-row reader.
            _tmpInstrumentMinAmount = __currencyAmountConverter.fromJsonString(_tmp_8);
            final CurrencyAmount _tmpInstrumentMaxAmount;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfInstrumentMaxAmount)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfInstrumentMaxAmount);
            }
            _tmpInstrumentMaxAmount = __currencyAmountConverter.fromJsonString(_tmp_9);
            final Limits _tmpRemainingLimits;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfRemainingLimits)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfRemainingLimits);
            }
            _tmpRemainingLimits = __limitsConverter.fromJsonString(_tmp_10);
            final Limits _tmpTotalLimits;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTotalLimits)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTotalLimits);
            }
            _tmpTotalLimits = __limitsConverter.fromJsonString(_tmp_11);
            final CurrencyAmount _tmpPerTransactionLimit;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPerTransactionLimit)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPerTransactionLimit);
            }
            _tmpPerTransactionLimit = __currencyAmountConverter.fromJsonString(_tmp_12);
            final SendDirectPlaidCredentialStatus _tmpSendDirectPlaidCredentialStatus;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSendDirectPlaidCredentialStatus)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSendDirectPlaidCredentialStatus);
            }
            _tmpSendDirectPlaidCredentialStatus = __plaidCredentialStatusConverter.fromJsonString(_tmp_13);
            // Each row becomes a new entity with the same argument order as in
            // getPaymentInstrumentById, so a schema change must update both readers.
            _item = new PaymentInstrument(_tmpPaymentInstrumentId,_tmpType,_tmpNumber,_tmpBin,_tmpBrand,_tmpExpiry,_tmpFee,_tmpDisplayFee,_tmpFeeUnit,_tmpCurrency,_tmpFeeAmount,_tmpDisplayFeeAmount,_tmpFeeCurrency,_tmpFeePercentage,_tmpPaymentOption,_tmpBankName,_tmpNickname,_tmpAccountNumber,_tmpProviderMinAmount,_tmpMaxAmount,_tmpInstrumentMinAmount,_tmpInstrumentMaxAmount,_tmpRemainingLimits,_tmpTotalLimits,_tmpPerTransactionLimit,_tmpSendDirectPlaidCredentialStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, paramContinuation);
  }

  /**
   * Writes one instrument inside a write transaction; under the adapter's INSERT OR REPLACE, a
   * uniqueness conflict replaces the existing row.
   */
  @Override
  public Object insertPaymentInstrument(final PaymentInstrument paymentInstrument,
      final Continuation<? super Unit> paramContinuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // change back.
          __insertionAdapterOfPaymentInstrument.insert(paymentInstrument);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, paramContinuation);
  }

  /**
   * Writes the whole list in one transaction, so either every entity is stored or none is. For
   * example, with a list of three where the third insert throws, the first two are rolled back and
   * the table is left as it was; an empty list writes no row.
   */
  @Override
  public Object insertPaymentInstruments(final List<PaymentInstrument> paymentInstruments,
      final Continuation<? super Unit> paramContinuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs the shared INSERT once per element in list order, so a
          // later element that conflicts with an earlier one on a uniqueness constraint replaces
          // it.
          __insertionAdapterOfPaymentInstrument.insert(paymentInstruments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, paramContinuation);
  }

  /**
   * Counts rows whose payment_instrument_id is not NULL, because count over a column skips NULL
   * values; if the cursor has no row, the result is 0.
   */
  @Override
  public Object getPaymentInstrumentCount(final Continuation<? super Integer> paramContinuation) {
    final String _sql = "select count(payment_instrument_id) from paymentInstruments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Reads column 0 by position because the result holds only the single unnamed
            // aggregate column.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, paramContinuation);
  }

  /**
   * Maps each CardBrand to the exact text stored in the brand column. These strings must match
   * stringToEnum below, or stored rows can no longer be read back. The default branch throws for
   * any constant not listed, so a new enum constant needs a case here and in the reverse mapping.
   */
  private String __PaymentInstrument_CardBrand_enumToString(@NonNull final PaymentInstrument.CardBrand _value) {
    switch (_value) {
      case VISA: return "VISA";
      case MASTERCARD: return "MASTERCARD";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse mapping used on read. Matching is exact and case-sensitive, so a stored value of visa
   * in lower case throws IllegalArgumentException instead of producing a brand.
   */
  private PaymentInstrument.CardBrand __PaymentInstrument_CardBrand_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "VISA": return PaymentInstrument.CardBrand.VISA;
      case "MASTERCARD": return PaymentInstrument.CardBrand.MASTERCARD;
      case "UNKNOWN": return PaymentInstrument.CardBrand.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
