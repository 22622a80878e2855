package text

/** A backend text as the screens show it: lower case with a capital first letter ("UNIFICADO" gives "Unificado"). */
fun String.formatText(): String = lowercase().replaceFirstChar { it.uppercase() }
