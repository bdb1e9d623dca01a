package com.ixleno.original.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixleno.original.db.dao.HistoryRecordsDao;
import com.ixleno.original.db.entity.HistoryRecordSummary;
import com.ixleno.original.network.bean.HistoryRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** One history record written through the app's Room database and DAO, then read back by its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomRoundTripTest {

  @Test
  public void aHistoryRecordWrittenIsReadBack() throws Exception {
    AppDatabase.initialize(RuntimeEnvironment.getApplication());
    HistoryRecordsDao dao = AppDatabase.getHistoryRecordsDao();

    HistoryRecords record = new HistoryRecords();
    record.record = "写一首关于春天的诗";
    long id = dao.insert(record).get(10, TimeUnit.SECONDS);
    assertTrue(id > 0);

    // The app's database refuses queries on the main thread, so the read runs on a worker.
    ExecutorService worker = Executors.newSingleThreadExecutor();
    try {
      HistoryRecordSummary found = worker.submit(() -> dao.getByRecord("写一首关于春天的诗")).get(10, TimeUnit.SECONDS);
      assertNotNull(found);
      assertEquals(id, found.recordID);
      assertEquals(record.timeStamp, found.timeStamp);
    } finally {
      worker.shutdown();
    }
  }
}
