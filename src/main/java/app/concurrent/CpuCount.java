/*
 * Caches the processor count reported by the runtime once, when the class initializes.
 */
package app.concurrent;

public abstract class CpuCount {
	public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
