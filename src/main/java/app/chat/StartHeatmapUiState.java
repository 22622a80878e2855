/*
 * Immutable value for what the start-heatmap screen shows: an animation resource id, a Wi-Fi
 * message and whether the start button is enabled. Equality, hashing and toString cover all three
 * fields, so two states with the same values compare equal.
 */
package app.chat;

import app.location.HashUtils;


public final class StartHeatmapUiState {
    public final int wifiAnimationId;
    public final String wifiMessage;
    public final boolean enableStartButton;

    public StartHeatmapUiState(int i, String wifiMessage, boolean z) {
        // A null message is rejected here with an exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wifiMessage, "wifiMessage");
        this.wifiAnimationId = i;
        this.wifiMessage = wifiMessage;
        this.enableStartButton = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartHeatmapUiState)) {
            return false;
        }
        StartHeatmapUiState startHeatmapUiState = (StartHeatmapUiState) obj;
        return this.wifiAnimationId == startHeatmapUiState.wifiAnimationId && kotlin.jvm.internal.Intrinsics.areEqual(this.wifiMessage, startHeatmapUiState.wifiMessage) && this.enableStartButton == startHeatmapUiState.enableStartButton;
    }

    public final int hashCode() {
        // Folds the message into 31 times the animation-id hash via HashUtils.combineHash, then
        // adds 1 only when the button is enabled.
        return HashUtils.combineHash(this.wifiMessage, Integer.hashCode(this.wifiAnimationId) * 31, 31) + (this.enableStartButton ? 1 : 0);
    }

    public final String toString() {
        return "StartHeatmapUiState(wifiAnimationId=" + this.wifiAnimationId + ", wifiMessage=" + this.wifiMessage + ", enableStartButton=" + this.enableStartButton + ")";
    }
}
