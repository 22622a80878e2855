/*
 * Declares a channel's sending side: closing with a cause, offering an element, close callbacks,
 * select registration and a fullness check.
 */
package channels;

import callbacks.CloseHandler;

import kotlinx.coroutines.selects.SelectInstance;

import coroutines.internal.ResumeState;

public interface ChannelSender {
    boolean close(Throwable cause);

    Object offer(Object obj);

    void invokeOnClose(CloseHandler closeHandler);

    Object registerSelect(SelectInstance selectInstance, ResumeState resumeState);

    boolean isFull();
}
