/*
 * Callback contract that hands an Android Context to the implementer through onAttach.
 */
package app.callbacks;

import android.content.Context;

public interface ContextListener {
	void onAttach(Context context);
}
