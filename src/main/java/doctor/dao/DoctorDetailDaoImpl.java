/*
 * Writes lists of DoctorDetail rows to doctor_table through a RoomDatabase, using statement
 * binders built once in the constructor. Each binder supplies its SQL through c() and fills a
 * statement's placeholders through e(). insert and delete each open a transaction and get a
 * statement from their binder's a(). They bind and run it once per list item, then hand it to d()
 * in a finally block. The transaction is marked successful only after the whole list has run, so
 * one failing item leaves none of the batch committed.
 */
package doctor.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import java.util.Iterator;
import java.util.List;

import y1.d_2;
import androidx.room.RoomDatabase;

@SuppressWarnings ("all")
public final class DoctorDetailDaoImpl implements DoctorDetailDao {
  public final RoomDatabase __db;

  public final d_2 __insertionAdapterOfDoctorDetail;

  public final d_2 __deletionAdapterOfDoctorDetail;

  public DoctorDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key before
    // inserting, so writing a doctor whose key already exists overwrites that row instead of
    // failing.
    this.__insertionAdapterOfDoctorDetail = new d_2(__db, 1) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `doctor_table` (`_id`,`name`,`profile_image`,`created_at`,`deleted_at`,`updated_at`,`specialization`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement stmt, Object item) {
        // Placeholders 1 to 7 follow the column order of the INSERT. The id is bound as a long
        // with no null check, and each string field that is null is bound as SQL NULL rather than
        // passed to bindString.
        final DoctorDetail value = (DoctorDetail) item;
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileImage());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeletedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getSpecialization() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpecialization());
        }
      }
    };
    this.__deletionAdapterOfDoctorDetail = new d_2(__db, 0) {
      @Override
      public String c() {
        return "DELETE FROM `doctor_table` WHERE `_id` = ?";
      }

      @Override
      public void e(SupportSQLiteStatement stmt, Object item) {
        // Only the id is bound, so rows are matched by `_id` alone and the other fields of the
        // passed object play no part.
        stmt.bindLong(1, ((DoctorDetail) item).getId());
      }
    };
    // Update adapter: created but not kept
    new d_2(__db, 0) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `doctor_table` SET `_id` = ?,`name` = ?,`profile_image` = ?,`created_at` = ?,`deleted_at` = ?,`updated_at` = ?,`specialization` = ? WHERE `_id` = ?";
      }

      @Override
      public void e(SupportSQLiteStatement stmt, Object item) {
        final DoctorDetail value = (DoctorDetail) item;
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileImage());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeletedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getSpecialization() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpecialization());
        }
        // The id is bound twice: position 1 sets `_id` and position 8 fills the WHERE clause that
        // picks the row.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert(final List<DoctorDetail> doctors) {
    // beginTransaction and the finally-guarded endTransaction bracket the loop.
    // setTransactionSuccessful is reached only when no bind or execute threw. An empty list opens
    // and commits a transaction that runs no statements.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes every item on one shared statement inside the transaction
      final SupportSQLiteStatement stmt = __insertionAdapterOfDoctorDetail.a();
      try {
        final Iterator<DoctorDetail> iterator = doctors.iterator();
        while (iterator.hasNext()) {
          __insertionAdapterOfDoctorDetail.e(stmt, iterator.next());
          stmt.executeInsert();
        }
      } finally {
        // Runs whether or not the loop threw, so the statement from a() is always passed back
        // before the transaction ends.
        __insertionAdapterOfDoctorDetail.d(stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DoctorDetail> doctors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes every item on one shared statement inside the transaction
      final SupportSQLiteStatement stmt = __deletionAdapterOfDoctorDetail.a();
      try {
        final Iterator<DoctorDetail> iterator = doctors.iterator();
        while (iterator.hasNext()) {
          __deletionAdapterOfDoctorDetail.e(stmt, iterator.next());
          stmt.executeUpdateDelete();
        }
      } finally {
        __deletionAdapterOfDoctorDetail.d(stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
