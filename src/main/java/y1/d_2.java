package y1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/* R8-merged form of Room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter as the DAO uses it
   (kind 1 = insertion, 0 = deletion/update): c = createQuery, e = bind, a = acquire, d = release. */
@SuppressWarnings ("all")
public abstract class d_2 extends SharedSQLiteStatement {
  public final int kind;

  public d_2(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  public abstract String c();

  public abstract void e(SupportSQLiteStatement statement, Object item);

  @Override
  public String createQuery() {
    return c();
  }

  public SupportSQLiteStatement a() {
    return acquire();
  }

  public void d(SupportSQLiteStatement statement) {
    release(statement);
  }
}
