/*
 * Checks how push messages become notifications, what tapping those notifications opens, and how
 * the foreground data-sync service shows its notification. Each service is started through start,
 * which resolves the intent against the manifest before building it, so a service missing from the
 * manifest fails the test before any of its code runs. push wraps a JSON payload in a
 * GTTransmitMessage and returns whatever was posted under id 1. tap returns the Intent carried by
 * the notification's PendingIntent. noScreenUp resets state that carries across tests and decides
 * the tap target: the AppManager activity stack and the app's preferences.
 */
package com.example.unimpdemo;

import static com.example.unimpdemo.AppTestSupport.app;
import static com.example.unimpdemo.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.provider.Settings;

import com.example.unimpdemo.Base.AppManager;
import com.example.unimpdemo.Service.MyIntentService;
import com.example.unimpdemo.Service.MyPushService;
import com.example.unimpdemo.Ysactivity.Gesture.ForgetPatternActivity;
import com.example.unimpdemo.Ysactivity.GuangGaoActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.renbetec.rongtongzgf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Push messages (MyIntentService, MyPushService) and the foreground service's notification. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    /**
     * JUnit creates a new instance for each test, so this is looked up once per test. Every check
     * on posted notifications and channels goes through its shadow.
     */
    private final NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void noScreenUp() {
        Activity a;
        // The loop ends only when getActivity returns null, so finishActivity has to take the
        // activity off the stack that getActivity reads. A screen left over from an earlier test
        // would change where a tap leads.
        while ((a = AppManager.getAppManager().getActivity()) != null) {
            AppManager.getAppManager().finishActivity(a);
        }
        // commit writes synchronously, so the cleared TouChuan key reads as null as soon as the
        // test starts.
        prefs().edit().clear().commit();
    }

    /** Starts the service the manifest declares for this intent, as the system would. */
    @SuppressWarnings("unchecked")
    private static ServiceController<? extends Service> start(Intent intent) throws Exception {
        // Flags of 0 still match manifest declarations. A null result means the manifest declares
        // nothing for this intent.
        ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
        assertNotNull("declared in the manifest", info);
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
        // create runs onCreate, then startCommand delivers the intent with flags 0 and start id 1,
        // which is the order the system uses.
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /** The push SDK hands a pass-through message to the app's message service; returns what it posted. */
    private Notification push(String json) throws Exception {
        // A null payload becomes a message with null bytes. The first test uses it to check that
        // nothing is posted.
        Intent intent = new Intent(app(), MyIntentService.class).putExtra(GTIntentService.EXTRA_MESSAGE,
                new GTTransmitMessage(json == null ? null : json.getBytes(StandardCharsets.UTF_8)));
        start(intent);
        // The message service posts under id 1, so a null result here means no notification was
        // posted.
        return shadowOf(nm).getNotification(1);
    }

    private static Intent tap(Notification n) {
        // A notification with no tap action gives null, which lets callers assert that case
        // directly.
        if (n.contentIntent == null) {
            return null;
        }
        // Fails when the PendingIntent lacks the immutable flag, before its saved Intent is
        // unwrapped.
        assertTrue("Android 12+ needs a mutability flag", shadowOf(n.contentIntent).isImmutable());
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void passThroughPayloadPostsOneNotification() throws Exception {
        // With a null payload there is no notification at all, not even an empty one.
        assertNull(push(null));
        assertEquals(0, shadowOf(nm).size());

        // With self 0 the notification gets no contentIntent, which the assertion further down
        // checks.
        Notification n = push("{\"title\":\"Paid\",\"body\":\"10 yuan in\",\"self\":0,\"type\":2}");
        assertEquals("rong_tong", n.getChannelId());
        assertEquals("Paid", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("10 yuan in", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.push_small, n.getSmallIcon().getResId());
        assertNotNull(n.getLargeIcon());
        assertNull(n.contentIntent);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void aliasBindResultAndPidAreLogged() throws Exception {
        // Clears earlier log lines so that only output from these two starts can match.
        ShadowLog.clear();
        start(new Intent(app(), MyIntentService.class)
                .putExtra(GTIntentService.EXTRA_MESSAGE, new BindAliasCmdMessage("sn7", "0")));
        // A start that carries only a pid, and no message.
        start(new Intent(app(), MyIntentService.class).putExtra(GTIntentService.EXTRA_PID, 4321));
        String log = ShadowLog.getLogsForTag("intentSer").toString();
        assertTrue(log, log.contains("bind alias result sn = sn7, code = 0"));
        assertTrue(log, log.contains("接收服务pid：4321"));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void typeOnePlaysMoneySoundOthersTheDefault() throws Exception {
        // On Android 8 and later the sound is set on the channel, so the channel is looked up from
        // the posted notification's own channel id.
        Uri sound = nm.getNotificationChannel(push("{\"title\":\"t\",\"type\":1}").getChannelId()).getSound();
        assertEquals(Uri.parse("android.resource://" + app().getPackageName() + "/" + R.raw.money), sound);
        // The URI ends in the numeric resource id. Resolving that id back to its entry name shows
        // it points at raw/money.
        assertEquals("money", app().getResources().getResourceEntryName(Integer.parseInt(sound.getLastPathSegment())));

        String other = push("{\"title\":\"t\",\"type\":2}").getChannelId();
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, nm.getNotificationChannel(other).getSound());
    }

    @Test
    public void selfOneOpensMainActivityOrTheScreenInFront() throws Exception {
        String json = "{\"title\":\"t\",\"self\":1}";
        Intent tap = tap(push(json));
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Masking with SINGLE_TOP checks that the flag is set, whatever other flags are present.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        assertEquals(json, prefs().getString("TouChuan", null));

        // Preferences are cleared so the next step can show that, with a screen in front, the
        // payload is not saved.
        prefs().edit().clear().commit();
        // A resumed screen changes the tap target from MainActivity to that screen. It is
        // destroyed at the end so it does not stay in front.
        ActivityController<ForgetPatternActivity> screen = Robolectric.buildActivity(ForgetPatternActivity.class).setup();
        assertEquals(ForgetPatternActivity.class.getName(), tap(push(json)).getComponent().getClassName());
        assertNull(prefs().getString("TouChuan", null));
        screen.destroy();
    }

    @Test
    public void selfTwoViewsAndUrlWhenGiven() throws Exception {
        Intent tap = tap(push("{\"title\":\"t\",\"self\":2,\"and_url\":\"https://example.com/a\"}"));
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Uri.parse("https://example.com/a"), tap.getData());

        // self 2 with no and_url leaves the notification with no tap action.
        assertNull(push("{\"title\":\"t\",\"self\":2}").contentIntent);
    }

    @Test
    public void selfThreeOpensTheNamedScreen() throws Exception {
        String json = "{\"title\":\"t\",\"self\":3,\"and_url\":\"Ysactivity.GuangGaoActivity\"}";
        // and_url names the screen relative to the app package. With no screen up, the tap still
        // goes to MainActivity and the payload is saved.
        assertEquals(MainActivity.class.getName(), tap(push(json)).getComponent().getClassName());
        assertEquals(json, prefs().getString("TouChuan", null));

        ActivityController<ForgetPatternActivity> screen = Robolectric.buildActivity(ForgetPatternActivity.class).setup();
        assertEquals(GuangGaoActivity.class.getName(), tap(push(json)).getComponent().getClassName());
        screen.destroy();
    }

    @Test
    public void pushServiceIsDeclaredAndRuns() throws Exception {
        // This only proves that the manifest declares the service and that it survives create and
        // startCommand.
        ServiceController<? extends Service> c = start(new Intent(app(), MyPushService.class));
        assertTrue(c.get() instanceof MyPushService);
        c.destroy();
    }

    @Test
    public void foreServiceKeepsAnOngoingNotificationUntilDestroyed() throws Exception {
        Intent intent = new Intent(app(), DemoForeService.class);
        ServiceInfo info = app().getPackageManager().resolveService(intent, 0).serviceInfo;
        // Android 14 requires both the dataSync type in the manifest and the matching permission
        // before startForeground with that type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, info.getForegroundServiceType());
        String[] asked = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains("android.permission.FOREGROUND_SERVICE_DATA_SYNC"));

        ServiceController<? extends Service> c = start(intent);
        Notification n = shadowOf(c.get()).getLastForegroundNotification();
        // The foreground notification is also posted under id 1024.
        assertEquals(n, shadowOf(nm).getNotification(1024));
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.mipmap.icon, n.getSmallIcon().getResId());
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));

        c.destroy();
        // Destroying the service leaves foreground and removes notification 1024.
        assertTrue(shadowOf(c.get()).isForegroundStopped());
        assertNull(shadowOf(nm).getNotification(1024));
    }
}
