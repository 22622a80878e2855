/*
 * One shared UiState instance that stands for the empty case.
 */
package app.log;

import app.state.UiState;

public final class EmptyState extends UiState {
    public static final EmptyState INSTANCE = new EmptyState();
}
