package text

import app.text.TextUtils2

/** A specification value as the screens show it: "---" when it is missing or empty. */
fun String?.orDash(): String = TextUtils2.orDash(this)
