/*
 * Drives MyFirebaseMessagingService directly through onMessageReceived and onNewToken, and reads
 * the results from Robolectric's notification manager and from local broadcasts. A data message
 * posts a notification whose tap opens ActivityMain with the body as the message extra, and a
 * message with no title shows its body alone. A notification payload is posted while the app's
 * process is in the foreground. A new token is stored under regId in the tg_firebase preferences
 * and broadcast on registrationComplete.
 */
package wpap.poster.maker.style.popart.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wpap.poster.maker.style.popart.activity.ActivityMain;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets its own created
     * service.
     */
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    private List<Notification> posted() {
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Notification notification : posted()) {
            // String.valueOf turns a missing text into the string null instead of failing, so an
            // absent body shows up as a mismatch in the list.
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    @Test
    public void dataMessageOpensMainWithTheMessage() {
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("title", "New art").addData("body", "Try it").build());
        // Reads the Intent saved in the notification's content PendingIntent to check its target
        // and the message extra taken from body.
        Intent intent = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
        assertEquals("Try it", intent.getStringExtra("message"));
    }

    @Test
    public void messagesWithoutTitleShowTheirTextAlone() {
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("body", "Try it").build());
        assertEquals(List.of("Try it"), texts());
        // a notification payload is shown only while the app is in front
        ActivityManager.RunningAppProcessInfo front = new ActivityManager.RunningAppProcessInfo(service.getPackageName(), 1, new String[]{service.getPackageName()});
        front.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(front));
        Bundle payload = new Bundle();
        // A gcm.n.e value of 1 marks the bundle as a notification message, and gcm.n.body is its
        // text.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.body", "New art");
        service.onMessageReceived(new RemoteMessage(payload));
        assertTrue(texts().contains("New art"));
    }

    @Test
    public void newTokenIsKeptAndBroadcast() {
        List<String> tokens = new ArrayList<>();
        // The receiver is registered before onNewToken so the broadcast is caught;
        // LocalBroadcastManager delivers through the main looper, which is why the test idles
        // before reading tokens.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tokens.add(intent.getStringExtra("token"));
            }
        }, new IntentFilter("registrationComplete"));
        service.onNewToken("token-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", service.getSharedPreferences("tg_firebase", 0).getString("regId", null));
        assertEquals(List.of("token-1"), tokens);
    }
}
