/*
 * A Robolectric test that starts UmengEvent with an app key and channel, attaches an activity,
 * sends several events and then counts rows in the SDK's own SQLite database to see which events
 * were persisted. The polling loop waits because rows may appear only some time after the activity
 * is paused.
 */
package org.garlebex.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UmengEventTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** One flow: the SDK keeps the first application it is started with for the whole run. */
    @Test
    public void initApplicationThenSetEventStoresOnlyJsonObjectEventsSentWithActivity() throws Exception {
        UmengEvent.app_key = "5fd48005f0732f540d5f3ef1";
        UmengEvent.channel = "test";
        UmengEvent.initApplication(app);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("5fd48005f0732f540d5f3ef1", UMConfigure.sAppkey);
        assertEquals("test", UMConfigure.sChannel);

        // Sent before initActivity, so the final assertions expect no row for it.
        UmengEvent.setEvent("before_activity", "{\"lv\":1}");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        UmengEvent.initActivity(controller.get());
        UmengEvent.setEvent("level_start", "{\"lv\":3,\"name\":\"x\"}");
        // The message is a JSON array rather than an object, and the test expects it not to be
        // stored.
        UmengEvent.setEvent("not_object", "[1]");
        UmengEvent.setEvent("null_msg", null);
        // Pausing the activity comes before the wait; the loop checks every 100 ms and stops once
        // level_start has a row or 30000 ms have passed.
        controller.pause();
        long deadline = System.currentTimeMillis() + 30000;
        while (stored("level_start") == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(1, stored("level_start"));
        assertEquals(0, stored("before_activity"));
        assertEquals(0, stored("not_object"));
        assertEquals(0, stored("null_msg"));
    }

    /** Rows the SDK has written for the event id into its own database. */
    private int stored(String eventId) {
        String path = app.getDatabasePath("ua.db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT 1 FROM __et WHERE __e = ?", new String[] {eventId})) {
            return rows.getCount();
        } catch (SQLiteException notYetWritten) {
            return 0;
        }
    }
}
