/*
 * Reads and writes the money-transfer configuration held in the money_transfer_configuration
 * table. Each method hands a Callable to CoroutinesRoom.execute together with the caller's
 * Continuation. Writes go through the insertion adapter or a shared delete statement inside an
 * explicit transaction, and the read builds one ConfigurationResponse from the first row. Both
 * directions share the same converter instances, so the JSON text written for the country lists is
 * what fromJsonString reads back, and the flag column uses one int mapping both ways.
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

import com.solvibex.skrillpayments.v2.data.db.BooleanTypeConverter;
import com.fenretia.wallet.moneytransfer.data.network.model.ConfigurationResponse;
import com.fenretia.wallet.moneytransfer.data.network.model.MoneyTransferCountryResponse;

import ixriza.MoneyTransferCountryListConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the money_transfer_configuration table (Room 2.6 generated form). The two country
 * lists are stored as JSON text through MoneyTransferCountryListConverter.
 */
public final class ConfigurationDaoImpl implements ConfigurationDao {
  /**
   * The database that every adapter, statement, query and transaction below runs against.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once and reused for each insert. It binds the three columns in the order of the
   * INSERT column list.
   */
  private final EntityInsertionAdapter<ConfigurationResponse> __insertionAdapterOfConfigurationResponse;

  /**
   * One instance serves both bind (toJsonString) and getConfiguration (fromJsonString), keeping
   * the stored text form consistent.
   */
  private final MoneyTransferCountryListConverter __moneyTransferCountryListConverter = new MoneyTransferCountryListConverter();

  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  /**
   * A reusable delete statement. Each use must pair acquire with release, as deleteConfiguration
   * does in its outer finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteConfiguration;

  public ConfigurationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigurationResponse = new EntityInsertionAdapter<ConfigurationResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `money_transfer_configuration` (`sender_countries`,`recipient_countries`,`should_inc_customer_accept_terms`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConfigurationResponse entity) {
        // Bind positions follow the column list above: 1 is sender_countries, 2 is
        // recipient_countries and 3 is should_inc_customer_accept_terms. A null JSON string is
        // bound as SQL NULL rather than passed to bindString.
        final String _tmp = __moneyTransferCountryListConverter.toJsonString(entity.getSenderCountries());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __moneyTransferCountryListConverter.toJsonString(entity.getRecipientCountries());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        // There is no null branch here: the flag is converted to an int and always bound with
        // bindLong.
        final int _tmp_2 = __booleanTypeConverter.toInt(entity.getShouldIncCustomerAcceptTerms());
        statement.bindLong(3, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "delete from money_transfer_configuration";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the converters here are created directly as fields of this
   * class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertConfiguration(final ConfigurationResponse configuration,
      final Continuation<? super Unit> $completion) {
    // The true argument tells CoroutinesRoom to run this work as a transaction. The explicit
    // begin, setTransactionSuccessful and end below make the insert commit only if it returned
    // normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigurationResponse.insert(configuration);
          // Reached only after insert returns. If insert threw, endTransaction in the finally
          // block ends the transaction without marking it successful, so the change is rolled
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteConfiguration(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement comes from the shared holder and is given back in the outer finally, even
        // if the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConfiguration.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteConfiguration.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getConfiguration(final Continuation<? super ConfigurationResponse> $completion) {
    final String _sql = "select * from money_transfer_configuration";
    // Zero bind arguments, because the query has no placeholders. The query object is released in
    // the finally block of the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the coroutine's cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this is a plain read and is not run as a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConfigurationResponse>() {
      @Override
      @NonNull
      public ConfigurationResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read. A column missing
          // from the result throws instead of reading a wrong index.
          final int _cursorIndexOfSenderCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_countries");
          final int _cursorIndexOfRecipientCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_countries");
          final int _cursorIndexOfShouldIncCustomerAcceptTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "should_inc_customer_accept_terms");
          final ConfigurationResponse _result;
          // Only the first row is read and any further rows are ignored. With an empty table the
          // method yields null.
          if (_cursor.moveToFirst()) {
            final List<MoneyTransferCountryResponse> _tmpSenderCountries;
            final String _tmp;
            // A NULL column reaches fromJsonString as null, mirroring how bind writes a null JSON
            // string as NULL.
            if (_cursor.isNull(_cursorIndexOfSenderCountries)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSenderCountries);
            }
            _tmpSenderCountries = __moneyTransferCountryListConverter.fromJsonString(_tmp);
            final List<MoneyTransferCountryResponse> _tmpRecipientCountries;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRecipientCountries)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRecipientCountries);
            }
            _tmpRecipientCountries = __moneyTransferCountryListConverter.fromJsonString(_tmp_1);
            final boolean _tmpShouldIncCustomerAcceptTerms;
            final int _tmp_2;
            // Read with getInt and no isNull check, then mapped back through the same converter
            // that wrote it.
            _tmp_2 = _cursor.getInt(_cursorIndexOfShouldIncCustomerAcceptTerms);
            _tmpShouldIncCustomerAcceptTerms = __booleanTypeConverter.toBoolean(_tmp_2);
            _result = new ConfigurationResponse(_tmpSenderCountries,_tmpRecipientCountries,_tmpShouldIncCustomerAcceptTerms);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether the mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
