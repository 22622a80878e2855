package app.chat

/** A [StartHeatmapUiState] from named parts: the Wi-Fi animation, its message and whether the start button is on. */
fun heatmapUiState(icon: Int, message: String, isConnected: Boolean) = StartHeatmapUiState(icon, message, isConnected)
