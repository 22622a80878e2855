package app.text

/** The mask an input field's watcher applies; the sign-up form's phone field uses PHONE. */
enum class InputType { PHONE }
