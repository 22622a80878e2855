package app.net

/**
 * Registry of the open screens that want the data of push messages: a screen registers while it
 * is in front (onResume to onPause), and MagicToolFirebaseMessagingService hands each message's
 * data map to every screen registered at that moment.
 */
object PushDataListeners {
    @JvmField
    val listeners = ArrayList<MapConsumer?>()

    @JvmStatic
    fun register(listener: MapConsumer) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    @JvmStatic
    fun unregister(listener: MapConsumer) {
        synchronized(listeners) { listeners.remove(listener) }
    }
}
