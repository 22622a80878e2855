/*
 * Handles Firebase Cloud Messaging: each message is logged, shown as a high-importance
 * notification from its notification title and body, passed with its JSON-encoded data to
 * NotificationInsert, and its data map is sent to every registered push listener. The insert runs
 * in a GlobalScope coroutine that closes its own database afterwards, so posting the notification
 * does not wait for it. onNewToken keeps the latest registration token in shared preferences.
 */
package br.com.fenvedor.magictool.network

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.room.Room
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.source.database.VivoDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.remote.DaoRepository
import app.remote.NotificationInsert
import app.net.PushDataListeners
import app.net.MapConsumer
import java.util.Random

class MagicToolFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("MagicToolFirebaseMsgService", "==============================")
        Log.d("MagicToolFirebaseMsgService", "From: ${message.from}")
        Log.d("MagicToolFirebaseMsgService", "data: ${Gson().toJson(message.data)}")
        Log.d("MagicToolFirebaseMsgService", "==============================")

        // Data-only messages carry no notification payload, so title and body fall back to empty
        // strings.
        val title = message.notification?.title ?: ""
        val body = message.notification?.body ?: ""
        val data = message.data


        val channelId = "push.channel.id.1"
        val channelName = channelId
        // A random id gives each message its own notification instead of replacing the previous
        // one.
        val notificationId = Random().nextInt()
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(sound)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists adds no duplicate, so doing it for every
        // message keeps the channel present.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)

        // Any exception while encoding the data or building the database is swallowed, so the
        // notification below is still posted.
        try {
            val json = Gson().toJson(data)
            // A fresh database instance is built per message; the finally block in the coroutine
            // closes it even if the insert throws.
            val database = Room.databaseBuilder(applicationContext, VivoDatabase::class.java, "vivo_database.db")
                .fallbackToDestructiveMigration()
                .build()

            val databaseRepository = DaoRepository(database.getCertificationDao(), database.getNotificationDao())

            GlobalScope.launch {
                try {
                    NotificationInsert(databaseRepository, body, json)()
                } finally {
                    database.close()
                }
            }
        }catch (ex:Exception){
        }


        notificationManager.notify(notificationId, notificationBuilder.build())

        // Forward the message data to every registered push listener
        val listeners = PushDataListeners.listeners.clone() as ArrayList<MapConsumer?>
        // Iterates over a copy, so listeners added or removed during dispatch do not disturb the
        // loop; null entries are skipped.
        for (listener in listeners) {
            listener?.accept(data)
        }
    }

    override fun onNewToken(token: String) {
        Log.d("Firebase Token", "New token received")
        // Only the newest token is kept under this key; apply writes it asynchronously.
        applicationContext.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putString("user_firebase_tokens", token).apply()
    }
}
