/*
 * Collects helpers that network and coroutine code share: suspending on a listenable task, parsing
 * IPv6 text into bytes and printing a host in canonical form, walking or extending a lock-free
 * chain of segments, routing uncaught coroutine exceptions, calling interface default methods by
 * reflection, and installing and undoing thread-context elements around an in-place resume. The
 * marker objects are compared by identity, so callers must test against these exact instances.
 * toCanonicalHost depends on parseIPv6. resumeWith calls updateThreadContext and
 * restoreThreadContext as a pair, passing the second the value the first returned.
 */
package app.concurrent

import util.exec.CallbackAdapter
import util.exec.DirectExecutor
import app.internal.Marker

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion

import okhttp3.internal.parseHexDigit
import okio.Buffer

import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Holds no state apart from cachedConstructor, which is filled on first use and shared by every
 * caller.
 */
object NetCoroutineUtils  {

    // Cached private MethodHandles.Lookup constructor used to call default interface methods.
    @JvmField
    var cachedConstructor: Constructor<*>? = null

    /**
     * The markers below are told apart only by reference (===); each is a separate instance even
     * though all share the same second argument.
     */
    @JvmField
    val NO_DECISION = Marker("NO_DECISION", 3)

    /**
     * Returned by findSegment when a next link holds this marker instead of a segment; asSegment
     * and isClosed test for it.
     */
    @JvmField
    val CLOSED = Marker("CLOSED", 3)

    @JvmField
    val UNDEFINED = Marker("UNDEFINED", 3)

    @JvmField
    val REUSABLE_CLAIMED = Marker("REUSABLE_CLAIMED", 3)

    @JvmField
    val CONDITION_FALSE = Marker("CONDITION_FALSE", 3)

    /**
     * Returned by updateThreadContext when the context has no thread elements, so
     * restoreThreadContext can return at once.
     */
    @JvmField
    val NO_THREAD_ELEMENTS = Marker("NO_THREAD_ELEMENTS", 3)

    /**
     * Returns the result of [task], suspending until the task completes.
     * Throws the task's exception if it failed, or a [CancellationException] if it was cancelled.
     * @param task the task to wait for.
     * @return the task result.
     */
    suspend fun <T> awaitTask(
        task: ListenableTask<T>
    ): T? {
        // If the task is already done...
        if (task.isDone) {

            // Throw its exception if any.
            val exception = task.exception()
            // The exception is checked before cancellation, so a task that reports an exception
            // throws that exception even if it is also cancelled.
            if (exception != null) throw exception

            if (task.isCancelled) throw CancellationException("Task $task was cancelled normally.")
            // Otherwise return its result.
            return task.get()
        }
        // Resume the coroutine once the task completes.
        return suspendCancellableCoroutine { continuation ->
            task.addListener(DirectExecutor.INSTANCE, CallbackAdapter(continuation))
        }
    }

    /**
     * Parses s[start, end) as IPv6 text into 16 bytes and returns null on any malformed input
     * instead of throwing. b is the write index, and groups are written two bytes at a time.
     * compress records the first byte written after "::", and at the end the bytes written after
     * it move to the tail. For example, "1::2" writes 00 01, reserves two zero bytes for "::"
     * (b=4, compress=4), then writes 00 02 at 4..5.
     */
    fun parseIPv6(start: Int, end: Int, s: String): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var i = start
        while (i < end) {
            // Once 16 bytes are written, any further text would be an extra group.
            if (b == address.size) return null // Too many groups.

            if (i + 2 <= end && s.startsWith("::", i)) {
                // The compression "::" may appear only once.
                if (compress != -1) return null
                i += 2
                // The "::" counts as one zero group of two bytes, so at least one group is
                // compressed.
                b += 2
                compress = b
                // With "::" at the very end nothing else remains to read; the gap is filled after
                // the loop.
                if (i == end) break
                // The group after "::" starts right away, with no ':' separator expected.
                groupOffset = i
            } else {
                if (b != 0) {
                    // Groups after the first one are separated by ':'.
                    if (!s.startsWith(":", i)) {
                        // A '.' means the address ends in an IPv4 part, written over the last group.
                        if (s.startsWith(".", i)) {
                            // The IPv4 part replaces the group just read, which began at
                            // groupOffset, so writing restarts two bytes back.
                            var addressOffset = b - 2
                            val addressOffsetStart = addressOffset
                            var pos = groupOffset
                            // Reads dotted decimal parts from where that group began. Each part
                            // must be 0..255 with no leading zero, and each part after the first
                            // needs a '.' before it.
                            while (pos < end) {
                                if (addressOffset == address.size) return null
                                if (addressOffset != addressOffsetStart) {
                                    if (s[pos] != '.') return null
                                    pos++
                                }
                                var value = 0
                                var digitEnd = pos
                                while (digitEnd < end) {
                                    val c = s[digitEnd]
                                    if (c < '0' || c > '9') break
                                    // Leading zeros are not allowed.
                                    if (value == 0 && pos != digitEnd) return null
                                    value = value * 10 + c.code - '0'.code
                                    if (value > 255) return null
                                    digitEnd++
                                }
                                // An empty part, as in "1..2" or a trailing '.', is rejected.
                                if (digitEnd - pos == 0) return null
                                address[addressOffset] = value.toByte()
                                addressOffset++
                                pos = digitEnd
                            }
                            // Four parts written from b-2 end exactly at b+2, a net gain of one
                            // group. Any other count of parts returns null.
                            if (addressOffset == b + 2) {
                                b += 2
                                break
                            }
                        }
                        return null
                    }
                    // Skips the ':' separator.
                    i++
                }
                // Marks where this group's digits begin, for the length check and for a later IPv4
                // rewrite.
                groupOffset = i
            }

            // Read a group of one to four hex digits.
            var groupValue = 0
            while (i < end) {
                val hexDigit = s[i].parseHexDigit()
                if (hexDigit == -1) break
                // More than four digits can grow groupValue past 16 bits, but the length check
                // rejects such a group before it is stored.
                groupValue = (groupValue shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // Rejects an empty group, such as a stray ':', and groups of five or more hex digits.
            if (groupLength == 0 || groupLength > 4) return null

            // Store the group in the address.
            address[b++] = (groupValue ushr 8 and 0xff).toByte()
            address[b++] = (groupValue and 0xff).toByte()
        }
        // If compression happened, move the bytes after "::" to the end and zero-fill the gap.
        if (b != address.size) {
            // Fewer than eight groups with no "::" is invalid.
            if (compress == -1) return null
            // For "1::2", b=6 and compress=4, so bytes 4..5 move to 14..15 and bytes 4..13 are
            // zeroed, giving 1:0:0:0:0:0:0:2.
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
        }
        // For an IPv4-mapped address, InetAddress.getByAddress returns a four-byte Inet4Address,
        // which toCanonicalHost handles separately.
        return InetAddress.getByAddress(address)
    }

    /**
     * Walks forward from start to the first segment whose id is at least id and which is not
     * removed, creating and linking any missing segments on the way. It returns that segment, or
     * CLOSED once a next link holds the CLOSED marker. Callers unwrap the result with asSegment or
     * test it with isClosed.
     */
    fun findSegment(
        start: Segment,
        id: Long,
        createNewSegment: Function2<Long, Segment, Segment>,
    ): Any {
        var cur = start
        while (cur.id < id || cur.isRemoved) {
            val next = LinkedListNode.nextUpdater.get(cur)
            if (next === CLOSED) {
                return CLOSED
            }
            // A null link means cur is currently the last segment.
            var nextSegment = next as Segment?
            if (nextSegment == null) {
                // The candidate gets the next id and cur as its predecessor; it is discarded if
                // another thread links a segment first.
                nextSegment = createNewSegment(cur.id + 1, cur)
                // Link the new segment, unless another thread has already linked one.
                var linked = false
                do {
                    // The compare-and-set succeeds only from null, so an existing link is never
                    // overwritten.
                    if (LinkedListNode.nextUpdater.compareAndSet(cur, null, nextSegment)) {
                        // If cur is marked removed, remove() is called on it once the new link is
                        // in place.
                        if (cur.isRemoved) { cur.remove() }
                        linked = true
                        break
                    }
                } while (LinkedListNode.nextUpdater.get(cur) == null)
                // The candidate is dropped, and the outer loop re-reads the link the other thread
                // set, which may be CLOSED.
                if (!linked) continue
            }
            cur = nextSegment
        }
        return cur
    }

    /**
     * Unwraps a findSegment result; CLOSED throws instead of failing in the cast.
     */
    inline fun asSegment(segment: Any?): Segment {
        if (segment === CLOSED) throw IllegalStateException("Does not contain segment")
        return segment as Segment
    }

    /**
     * Offers the exception to each registered handler, then hands it to the current thread's
     * uncaught-exception handler. A handler that deals with the exception therefore does not stop
     * the thread-level report.
     */
    fun handleUncaughtException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        for (handler in ExceptionHandlers.handlers) {
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                // use the thread's handler if the handler misbehaves
                val cause = if (exception === t) exception else {
                    RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        addSuppressed(exception)
                    }
                }
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, cause)
            }
        }

        // Attach the context for diagnostics; failures here are ignored.
        try {
            exception.addSuppressed(DiagnosticContextException(context))
        } catch (_: Throwable) {
        }
        // use the thread's handler
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }

    /**
     * Runs an interface's default implementation of method on obj, even if obj overrides it. It
     * builds a Lookup for declaringClass through the private (Class, int) constructor and uses
     * unreflectSpecial. The constructor is looked up on the first call and kept in
     * cachedConstructor for later calls.
     */
    @Throws(Throwable::class)
    fun invokeDefaultMethod(
        method: Method,
        declaringClass: Class<*>,
        obj: Any,
        args: Array<out Any?>,
    ): Any? {
        var constructor = cachedConstructor
        if (constructor == null) {
            constructor =
                MethodHandles.Lookup::class.java.getDeclaredConstructor(
                    Class::class.java,
                    Int::class.javaPrimitiveType,
                ).also {
                    it.isAccessible = true
                    cachedConstructor = it
                }
            }
        // bindTo fixes obj as the receiver, so args holds only the method's own parameters, spread
        // into invokeWithArguments.
        return (constructor.newInstance(declaringClass, -1) as MethodHandles.Lookup)
            .unreflectSpecial(method, declaringClass)
            .bindTo(obj)
            .invokeWithArguments(*args)
        }

    /**
     * Returns whether the given state is the [CLOSED] marker.
     */
    fun isClosed(state: Any?): Boolean =  state === CLOSED

    /**
     * Undoes updateThreadContext using the value it returned. NO_THREAD_ELEMENTS means nothing was
     * changed, and a ThreadState pairs each element with its saved value. Any other value is the
     * saved state of the context's single thread element.
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return // no elements to restore — fast-path
        if (oldState !is ThreadState) {
            @Suppress("UNCHECKED_CAST")
            (context.fold(null, ThreadContextFolds.findOne) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
            return
        }
        // Restore the elements in reverse order.
        for (i in oldState.elements.indices.reversed()) {
            // elements[i] is paired with values[i] and is asserted non-null.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    }

    /**
     * Resumes a continuation, turning a successful value into a CompletedWithCancellation when
     * onCancellation is given. A DispatchedContinuation is dispatched, queued on a running
     * unconfined loop, or resumed here with its thread context installed. Any other continuation
     * is resumed directly, and onCancellation is not used.
     */
    fun <T> Continuation<T>.resumeWith(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)?) {
        when (this) {
            is DispatchedContinuation -> {
                // A failure becomes CompletedExceptionally. A success is wrapped with the callback
                // only when one is passed; otherwise the plain value is used.
                val state = result.exceptionOrNull()?.let { CompletedExceptionally(it, false) }
                    ?: if (onCancellation != null) CompletedWithCancellation(
                        result.getOrNull(),
                        onCancellation
                    ) else result.getOrNull()
                val dispatcher = dispatcher
                val context = continuation.context
                if(dispatcher.isDispatchNeeded(context)) {
                    // The state and resume mode are set on the continuation before it is handed to
                    // the dispatcher.
                    _state = state
                    resumeMode = 1
                    dispatcher.dispatch(context, this)
                }
                else {
                    // Resume in place on the thread's event loop.
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    // If this thread's unconfined loop is already running, the resume is queued on
                    // it instead of nesting here.
                    if (eventLoop.isUnconfinedLoopActive) {
                        _state = state
                        resumeMode = 1
                        eventLoop.dispatchUnconfined(this)
                    } else {
                        // The use count is raised here and lowered in finally, so it stays
                        // balanced even when resuming throws.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = context[Job]
                            // An inactive job turns the resume into a failure with its
                            // cancellation exception, after cancelCompletedResult is given the
                            // prepared state and the cause.
                            if(job != null && !job.isActive) {
                                val cause = job.getCancellationException()
                                cancelCompletedResult(state, cause)
                                resumeWith(Result.failure(cause))
                            }
                            else {
                                // Installs the coroutine's thread-context elements; oldValue is
                                // what restoreThreadContext needs afterwards.
                                val oldValue = updateThreadContext(context, countOrElement)
                                val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                                    continuation.updateUndispatchedCompletion(context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    continuation.resumeWith(result)
                                } finally {
                                    // The context is restored unless an undispatched completion
                                    // exists and its clearThreadContext returns false.
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        restoreThreadContext(context, oldValue)
                                    }
                                }
                            }
                            // Run the events queued while resuming.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            // Any throwable raised while resuming or draining the queue goes to
                            // handleFatalException.
                            handleFatalException(e, null)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                    }
                }
            }
            else -> resumeWith(result)
        }
    }

    /**
     * Returns a canonical host, or null if the input isn't valid. IPv6 text, with or without
     * square brackets, is rewritten as hex groups with the longest run of two or more zero groups
     * shortened to "::". Other text goes through IDN.toASCII and is lowercased.
     */
    fun String.toCanonicalHost(): String? {
        // If the input contains a :, it’s an IPv6 address.
        if (contains(":")) {
            // Brackets are stripped only when both are present. Otherwise the whole string goes to
            // parseIPv6, which rejects a '[' or ']' as a non-hex group.
            val inetAddress = (if (startsWith("[") && endsWith("]")) {
                // Strip the square braces around an IPv6 address before attempting to decode it. This
                // is used for parsing an IPv6 address in the hostname portion of a URI.
                parseIPv6(1, length - 1, this)
            } else {
                parseIPv6(0, length, this)
            }) ?: return null
            val address = inetAddress.address

            if (address.size == 16) {
                // Find the longest run of zero groups (at least two) to write as "::".
                var longestRunOffset = -1
                var longestRunLength = 0
                var runStart = 0
                while (runStart < address.size) {
                    var runEnd = runStart
                    // Extends the run while both bytes of the group at runEnd are zero, stepping
                    // two bytes at a time.
                    while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                        runEnd += 2
                    }
                    val runLength = runEnd - runStart
                    // runLength counts bytes, so 4 means two zero groups; a tie keeps the earlier
                    // run. For bytes of 1:0:0:2:0:0:0:3, the runs are 4 and 6 bytes, so the output
                    // is "1:0:0:2::3".
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart
                        longestRunLength = runLength
                    }
                    // runEnd stops at a nonzero group or at the end, so that group is stepped
                    // over.
                    runStart = runEnd + 2
                }

                val buffer = Buffer()
                var i = 0
                while (i < address.size) {
                    // One ':' is written here, and the next group's leading ':' completes "::". A
                    // run that reaches the end adds a second ':' instead, as in "1::", while "::1"
                    // is formed the same way from the front.
                    if (i == longestRunOffset) {
                        buffer.writeByte(':'.code)
                        i += longestRunLength
                        if (i == 16) buffer.writeByte(':'.code)
                    } else {
                        if (i > 0) buffer.writeByte(':'.code)
                        // Rebuilds the 16-bit group from two unsigned bytes, high byte first.
                        val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                        buffer.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }
                return buffer.readUtf8()
            }
            // Only the four-byte result for an IPv4-mapped address gets past this check, and it is
            // returned in dotted IPv4 form.
            if (address.size != 4) throw AssertionError("Invalid IPv6 address: '$this'")
            return inetAddress.hostAddress // an IPv4-mapped IPv6 address.
        }

        return try {
            // IDN.toASCII throws IllegalArgumentException for input it can't convert, which
            // becomes null below. Locale.US keeps the lowercasing independent of the default
            // locale.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            when {
                // An empty host is rejected.
                result.isEmpty() -> null
                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                result.any { it.code <= 31 || it.code >= 127 || " #%/:?@[\\]".indexOf(it) != -1 } -> null
                else -> result
            }
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /**
     * Installs the context's thread elements and returns what restoreThreadContext needs later.
     * countOrElement is a count, a single element, or null, in which case the elements are counted
     * by a fold. Zero gives NO_THREAD_ELEMENTS, an Int allocates a ThreadState filled by a fold,
     * and a single element returns its own saved state.
     */
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        val state = countOrElement ?: context.fold(0, ThreadContextFolds.countAll)!!
        return when {
            state === 0 -> NO_THREAD_ELEMENTS
            // slow-path: need to allocate a new state
            state is Int -> context.fold(ThreadState(context, state), ThreadContextFolds.updateState)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (state as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }
    }


}
