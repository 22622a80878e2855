/*
 * Combines coroutine-scope access with the channel sending operations in one type.
 */
package channels;

import kotlinx.coroutines.CoroutineScope;

public interface ChannelHandle extends CoroutineScope, ChannelSender {}
