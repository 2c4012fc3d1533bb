/*
 * Runs as a background WorkManager job that pulls the doctor records changed since the last sync
 * and mirrors them into the local Room database. doWork reads the last sync time string from the
 * DoctorListWorkManager preferences and asks the API for changes since then. It normalizes the
 * specialization of each created, updated and deleted record, then inserts or deletes them through
 * the DAO from getDoctorDao. The static database behind that DAO is built on first use, and every
 * run reports success.
 */
package com.ixrevio.doctorsapp.workManager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.ApiHelper;
import app.api.DoctorApi;

import androidx.room.Room;

import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.discussion.DoctorsTagsResponse;
import com.ixrevio.doctorsapp.localDb.LocalDB;

import doctor.dao.DoctorDetailDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.UtilsKt;

import retrofit2.Response;

public final class DoctorListFetcher extends Worker {
  public final Context context;

  /**
   * Shared by every instance of this worker; it stays null until getDoctorDao first runs.
   */
  private static LocalDB doctorDb;

  public DoctorListFetcher(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
    this.context = context;
  }

  @Override
  public final Result.Success doWork() {
    Response execute;
    Context context = this.context;
    SharedPreferences sharedPreferences =
        context.getSharedPreferences("DoctorListWorkManager", 0);
    try {
      DoctorApi service = ApiHelper.INSTANCE.getService();
      String itemData = sharedPreferences.getString("DoctorListLastSyncTimeString", "");
      // An empty or missing stored time means no sync has happened yet, so the epoch formatted in
      // the device time zone is sent to request every change; Locale.US keeps the digits ASCII.
      if ((itemData != null ? itemData : "").equals("")) {
        itemData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(0L));
      } else {
        itemData =
            sharedPreferences.getString("DoctorListLastSyncTimeString", "");
        if (itemData == null) {
          itemData = "";
        }
      }
      // Runs the request synchronously on the worker thread; a network failure lands in the outer
      // catch, leaving both stored times unchanged.
      execute = service.getTimeChangesInfo(itemData).execute();
      if (execute.isSuccessful()) {
        DoctorsTagsResponse body = (DoctorsTagsResponse) execute.body();
        // Changes are applied only when the HTTP call succeeds and the body reports status 200;
        // any other outcome ends the run with preferences untouched.
        if (body != null && body.getStatus() == 200) {
          // The new sync time is the device clock, saved only after the changes are applied; if
          // applying fails below, the old time is kept so those changes are requested again.
          String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
          try {
            // Each list is processed only when non-empty; if a list is null this line throws, and
            // the inner catch then skips the remaining lists and the time-string update.
            if (UtilsKt.booleanOrFalse(!body.getData().getCreated().isEmpty())) {
              int size = body.getData().getCreated().size();
              for (int i = 0; i < size; i++) {
                DoctorDetail doctorDetail = body.getData().getCreated().get(i);
                // Each record is changed in place, so the list passed to the DAO carries the
                // converted specialization.
                doctorDetail.convertSpecialization();
              }
              getDoctorDao().insert(body.getData().getCreated());
            }

            if (UtilsKt.booleanOrFalse(!body.getData().getUpdated().isEmpty())) {
              int size = body.getData().getUpdated().size();
              for (int i = 0; i < size; i++) {
                DoctorDetail doctorDetail = body.getData().getUpdated().get(i);
                doctorDetail.convertSpecialization();
              }
              getDoctorDao().insert(body.getData().getUpdated());
            }
            if (UtilsKt.booleanOrFalse(!body.getData().getDeleted().isEmpty())) {
              int size = body.getData().getDeleted().size();
              for (int i = 0; i < size; i++) {
                DoctorDetail doctorDetail = body.getData().getDeleted().get(i);
                doctorDetail.convertSpecialization();
              }

              // Deleted records are converted like the others before being passed to the DAO
              // delete.
              getDoctorDao().delete(body.getData().getDeleted());
            }
            sharedPreferences
                .edit()
                .putString("DoctorListLastSyncTimeString", currentTime)
                .apply();
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The millisecond timestamp is written after any status-200 response, even when applying
          // the changes failed, unlike the time string sent with the request.
          long currentTimeMillis = System.currentTimeMillis();
          sharedPreferences
              .edit()
              .putLong("DoctorListLastSyncTime", currentTimeMillis)
              .apply();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // WorkManager sees every run as successful, so it never schedules a retry of this work.
    return new Result.Success();
  }

  /**
   * Uses the application context for the builder, so the cached database never holds on to this
   * worker's context.
   */
  public final DoctorDetailDao getDoctorDao() {
    LocalDB.Companion companion = LocalDB.Companion;
    Context context = this.context;
    LocalDB instance;
    // Opens doctor_database.db3 once, while holding the LocalDB companion lock.
    synchronized (companion) {
      if (doctorDb == null) {
        doctorDb =
            (LocalDB) Room.databaseBuilder(
                    context.getApplicationContext(), LocalDB.class, "doctor_database.db3")
                .build();
      }
      instance = doctorDb;
    }
    return instance.getDoctorDao();
  }
}
