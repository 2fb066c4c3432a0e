/*
 * Drives MessageService under Robolectric with push data messages. receive() fills the data keys
 * the service reads, calls onMessageReceived and returns what the shadow NotificationManager
 * recorded, and tapped() recovers the intent behind a notification's tap. The tests expect a store
 * link to become the tap target and an empty link to open MainActivity. They expect no
 * notification for a package that is already installed, unless it is the app's own.
 */
package com.bd.top.apps.translator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bd.top.apps.translator.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    /** Hands a data message to the service as the push host does, and returns what it posted. */
    private static List<Notification> receive(String link) {
        // setupService also runs the service's onCreate before the message is delivered.
        MessageService service = Robolectric.setupService(MessageService.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "New app");
        data.put("text", "Try our new app");
        data.put("image", "http://127.0.0.1:1/icon.png");
        data.put("bigimage", "http://127.0.0.1:1/banner.png");
        data.put("buttontext", "Install");
        // A null link leaves the key out, unlike the empty string used in emptyLinkOpensTheApp.
        if (link != null) {
            data.put("link", link);
        }
        service.onMessageReceived(new RemoteMessage("publisher", data, null));
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent tapped(Notification notification) {
        // getSavedIntent returns the Intent that this PendingIntent wraps, which is what a tap
        // launches.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void storeLinkOfAnAppNotInstalledIsNotified() {
        List<Notification> posted = receive("market://details?id=example.other.app");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("channel_01", notification.getChannelId());
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try our new app", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Install", notification.actions[0].title.toString());
        assertEquals("market://details?id=example.other.app", tapped(notification).getDataString());
    }

    @Test
    public void emptyLinkOpensTheApp() {
        List<Notification> posted = receive("");
        assertEquals(MainActivity.class.getName(), tapped(posted.get(0)).getComponent().getClassName());
    }

    @Test
    public void installedAppIsNotNotifiedButOwnPageIs() {
        ComponentName launcher = new ComponentName("example.installed", "example.installed.Main");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A launcher activity plus a MAIN/LAUNCHER filter make example.installed look installed to
        // the package manager.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, main);
        assertTrue(receive("market://details?id=example.installed").isEmpty());

        // This link names the package that the app's own classes live in, and one notification is
        // expected for it. The first call posted nothing, so the count holds whether or not both
        // calls share a notification manager.
        assertEquals(1, receive("market://details?id=com.bd.top.apps.translator").size());
    }
}
