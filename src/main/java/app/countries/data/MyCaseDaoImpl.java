/*
 * Stores and reads help-center case rows in the my_cases table through Room. The constructor
 * builds one insertion adapter that maps each entity onto the ten placeholders of an INSERT OR
 * REPLACE statement. It uses the converter fields for dates, comments, the boolean flag and form
 * info, and the private switch helpers for the two enums. insertCases runs that adapter for a
 * whole list in one transaction, and findCaseById reads at most one row back, applying the reverse
 * conversions. Both go through CoroutinesRoom.execute, so the caller suspends until the database
 * work completes.
 */
package app.countries.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvibex.skrillpayments.v2.data.db.BooleanTypeConverter;
import com.fenretia.wallet.helpcenter.data.database.converter.MyCaseCommentsConverter;
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment;
import com.fenretia.wallet.helpcenter.domain.repository.model.FormInfo;

import converters.FormInfoConverter;
import ixriza.CalendarConverter;
import helpcenter.cases2.MyCaseEntity;
import app.helpcenter4.CaseClosureReason;
import app.helpcenter4.CaseStatus;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MyCaseDaoImpl implements CaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyCaseEntity> __insertionAdapterOfMyCaseEntity;

  /**
   * Converters are created once per DAO and shared by the insert adapter and the query, so writing
   * and reading use the same instances.
   */
  private final CalendarConverter calendarConverter = new CalendarConverter();

  private final MyCaseCommentsConverter caseCommentsConverter = new MyCaseCommentsConverter();

  private final BooleanTypeConverter booleanConverter = new BooleanTypeConverter();

  private final FormInfoConverter formInfoConverter = new FormInfoConverter();

  public MyCaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the statement from createQuery and calls bind for each entity; the
    // placeholder positions in bind must match the column order listed in that query.
    this.__insertionAdapterOfMyCaseEntity = new EntityInsertionAdapter<MyCaseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MyCaseEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getParentId());
        statement.bindString(3, entity.getSubject());
        // A null from the converter becomes SQL NULL in created_date, and otherwise the long value
        // is stored; last_modified_date at position 5 follows the same pattern.
        final Long _tmp = calendarConverter.fromCalendar(entity.getCreatedOn());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = calendarConverter.fromCalendar(entity.getLastModifiedOn());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // Enums are stored by name; for example, CaseStatus.IN_PROGRESS is written as the text
        // IN_PROGRESS and turned back by stringToCaseStatus.
        final String _tmp_2 = caseStatusToString(entity.getStatus());
        statement.bindString(6, _tmp_2);
        final String _tmp_3 = caseClosureReasonToString(entity.getReason());
        statement.bindString(7, _tmp_3);
        final String _tmp_4;
        // A null comment list is written as NULL without calling the converter, while a non-null
        // list goes through commentsToJson and is stored as text.
        if (entity.getComments() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = caseCommentsConverter.commentsToJson(entity.getComments());
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        // The boolean is stored as an integer and read back with getInt and toBoolean.
        final int _tmp_5 = booleanConverter.toInt(entity.getClosableByCustomer());
        statement.bindLong(9, _tmp_5);
        final String _tmp_6 = formInfoConverter.serialize(entity.getFormInfo());
        statement.bindString(10, _tmp_6);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row on a unique constraint
        // replace that row instead of aborting.
        return "INSERT OR REPLACE INTO `my_cases` (`_id`,`parent_id`,`subject`,`created_date`,`last_modified_date`,`status`,`reason`,`comments`,`closableByCustomer`,`formInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertCases(final List<MyCaseEntity> cases,
      final Continuation<? super Unit> $completion) {
    // The true argument marks the work as transactional for Room; the explicit begin and end below
    // wrap the whole list in one transaction, so if any insert throws, none of the rows is
    // committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMyCaseEntity.insert(cases);
          // Marked successful only after every row is inserted; endTransaction in finally then
          // commits, or rolls back when this line was never reached.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findCaseById(final String caseId,
      final Continuation<? super MyCaseEntity> $completion) {
    // LIMIT 1 plus moveToFirst means at most one row is mapped, and an unknown id yields null.
    final String _sql = "SELECT * FROM my_cases WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, caseId);
    // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyCaseEntity>() {
      @Override
      @Nullable
      public MyCaseEntity call() throws Exception {
        // Column indexes are resolved by name once before reading, so the mapping does not depend
        // on the table's column order; getColumnIndexOrThrow fails if a column is absent.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCloseableByCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "closableByCustomer");
          final int _cursorIndexOfFormInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "formInfo");
          final MyCaseEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpCaseId;
            _tmpCaseId = _cursor.getString(_cursorIndexOfCaseId);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final Calendar _tmpCreatedDate;
            final Long _tmp;
            // isNull is checked before getLong so that a stored NULL stays distinct from a stored
            // 0 and reaches toCalendar as null.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = calendarConverter.toCalendar(_tmp);
            final Calendar _tmpLastModifiedDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastModifiedDate);
            }
            _tmpLastModifiedDate = calendarConverter.toCalendar(_tmp_1);
            final CaseStatus _tmpStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToCaseStatus(_tmp_2);
            final CaseClosureReason _tmpReason;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfReason);
            _tmpReason = stringToCaseClosureReason(_tmp_3);
            final List<Comment> _tmpComments;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpComments = caseCommentsConverter.commentsFromJson(_tmp_4);
            final boolean _tmpCloseableByCustomer;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCloseableByCustomer);
            _tmpCloseableByCustomer = booleanConverter.toBoolean(_tmp_5);
            final FormInfo _tmpFormInfo;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFormInfo);
            _tmpFormInfo = formInfoConverter.deserialize(_tmp_6);
            // Form info must convert to a non-null value; a row whose stored value converts to
            // null makes the whole lookup throw IllegalStateException instead of returning an
            // entity.
            if (_tmpFormInfo == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.fenretia.wallet.helpcenter.domain.repository.model.FormInfo', but it was NULL.");
            }
            _result = new MyCaseEntity(_tmpCaseId,_tmpParentId,_tmpSubject,_tmpCreatedDate,_tmpLastModifiedDate,_tmpStatus,_tmpReason,_tmpComments,_tmpCloseableByCustomer,_tmpFormInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the acquired statement in finally runs on both
          // success and exception, and returns the statement to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps each closure reason to its constant name; any value outside the five listed throws
   * IllegalArgumentException.
   */
  private String caseClosureReasonToString(@NonNull final CaseClosureReason value) {
    switch (value) {
      case SELF_SERVICED:
        return "SELF_SERVICED";
      case WALLET:
        return "WALLET";
      case RESOLVED:
        return "RESOLVED";
      case DUPLICATE:
        return "DUPLICATE";
      case UNKNOWN:
        return "UNKNOWN";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Reverse of caseClosureReasonToString; matching is exact and case-sensitive, so stored text
   * such as "wallet" throws instead of mapping.
   */
  private CaseClosureReason stringToCaseClosureReason(@NonNull final String value) {
    switch (value) {
      case "WALLET":
        return CaseClosureReason.WALLET;
      case "SELF_SERVICED":
        return CaseClosureReason.SELF_SERVICED;
      case "DUPLICATE":
        return CaseClosureReason.DUPLICATE;
      case "UNKNOWN":
        return CaseClosureReason.UNKNOWN;
      case "RESOLVED":
        return CaseClosureReason.RESOLVED;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Same name-based mapping for the seven case statuses, used by the insert adapter.
   */
  private String caseStatusToString(@NonNull final CaseStatus value) {
    switch (value) {
      case NEW:
        return "NEW";
      case IN_PROGRESS:
        return "IN_PROGRESS";
      case CLOSED:
        return "CLOSED";
      case ESCALATED:
        return "ESCALATED";
      case PENDING_CUSTOMER_ACTION:
        return "PENDING_CUSTOMER_ACTION";
      case SELF_SERVICE_PENDING:
        return "SELF_SERVICE_PENDING";
      case UNKNOWN:
        return "UNKNOWN";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Reverse mapping used when reading the status column; any text not among the seven names throws
   * IllegalArgumentException.
   */
  private CaseStatus stringToCaseStatus(@NonNull final String value) {
    switch (value) {
      case "PENDING_CUSTOMER_ACTION":
        return CaseStatus.PENDING_CUSTOMER_ACTION;
      case "SELF_SERVICE_PENDING":
        return CaseStatus.SELF_SERVICE_PENDING;
      case "IN_PROGRESS":
        return CaseStatus.IN_PROGRESS;
      case "ESCALATED":
        return CaseStatus.ESCALATED;
      case "NEW":
        return CaseStatus.NEW;
      case "UNKNOWN":
        return CaseStatus.UNKNOWN;
      case "CLOSED":
        return CaseStatus.CLOSED;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Returns an empty list, so this DAO declares no dependency classes.
   */
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
