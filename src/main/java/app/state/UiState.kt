package app.state

/** A state a screen shows. */
abstract class UiState
