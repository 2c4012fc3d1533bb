package com.ixrevio.doctorsapp.localDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import doctor.dao.DoctorDetailDao;
import doctor.dao.DoctorDetailDaoImpl;

/**
 * The doctor database (doctor_table); Room generates LocalDB_Impl from it at build time.
 */
@Database(entities = DoctorDetail.class, version = 1, exportSchema = false)
public abstract class LocalDB extends RoomDatabase {
  /** The lock DoctorListFetcher holds while it opens the database. */
  public static final Companion Companion = new Companion();

  public DoctorDetailDao getDoctorDao() {
    return new DoctorDetailDaoImpl(this);
  }

  public static final class Companion {}
}
