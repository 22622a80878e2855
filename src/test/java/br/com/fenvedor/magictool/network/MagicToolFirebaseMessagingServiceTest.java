package br.com.fenvedor.magictool.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.room.Room;

import app.net.PushDataListeners;
import app.net.MapConsumer;
import br.com.fenvedor.magictool.data.entity.db.NotificationEntity;
import br.com.fenvedor.magictool.data.source.database.VivoDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push is shown, stored in the Room database and handed to the screen that is open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MagicToolFirebaseMessagingServiceTest {

    @Test
    public void pushIsShownStoredAndHandedToTheOpenScreen() throws Exception {
        List<Map<String, String>> received = new ArrayList<>();
        MapConsumer openScreen = received::add;
        PushDataListeners.register(openScreen);

        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Checagem OLT");
        push.putString("gcm.notification.body", "Checagem finalizada");
        push.putString("process_id", "proc-1");
        push.putString("id_vantive", "4242");
        MagicToolFirebaseMessagingService service = Robolectric.setupService(MagicToolFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(push));
        PushDataListeners.unregister(openScreen);

        assertEquals(1, received.size());
        assertEquals("proc-1", received.get(0).get("process_id"));
        assertEquals("4242", received.get(0).get("id_vantive"));

        Context context = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Checagem OLT", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        VivoDatabase database = Room.databaseBuilder(context, VivoDatabase.class, "vivo_database.db").allowMainThreadQueries().build();
        List<NotificationEntity> stored = new ArrayList<>();
        for (int i = 0; i < 50 && stored.isEmpty(); i++) {
            stored = database.getNotificationDao().getLastNotifications();
            if (stored.isEmpty()) {
                Thread.sleep(100);
            }
        }
        database.close();
        assertEquals(1, stored.size());
        assertEquals("Checagem finalizada", stored.get(0).getMessage());
        assertEquals(received.get(0), new Gson().fromJson(stored.get(0).getData(), Map.class));
    }
}
