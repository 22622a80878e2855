package setup

import android.content.Context

/** Holds the application context for the app's start. */
object AppSetup {
    lateinit var context: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
