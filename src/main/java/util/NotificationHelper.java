package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.URL;

import wpap.poster.maker.style.popart.R;

/** Shows a push message as a notification that opens the given intent. */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "messages";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, Intent intent, String imageUrl) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist from API 26; creating one again with the same id leaves a single
            // channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 is shared, so UPDATE_CURRENT gives every posted notification the extras
        // of the latest intent. Immutable, as API 31 and later require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The picture loads on the calling thread and blocks until the download ends; on the main
        // thread the network call throws.
        Bitmap picture = imageUrl == null ? null : loadPicture(imageUrl);
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        }
        // The time in milliseconds as id gives each message its own notification; the int cast
        // wraps the value.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /** The picture at the URL, or null when it does not load. */
    private static Bitmap loadPicture(String imageUrl) {
        // Any failure, such as a malformed URL or a body that is no image, gives no picture; the
        // notification still shows.
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
