package app.main2;

import androidx.lifecycle.e1_2;

/**
 * Declares no members; all its behaviour is inherited from its superclass.
 */
public final class MainViewModel extends e1_2 {
}
