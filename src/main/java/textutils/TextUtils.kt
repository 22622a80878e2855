package textutils

import app.text.TextUtils2

/** Kotlin form of [TextUtils2.orDefault]: the text itself, or the default when it is null or empty. */
fun String?.orDefault(default: String): String = TextUtils2.orDefault(this, default)
