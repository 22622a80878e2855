/*
 * A ViewModel subclass with no state or members of its own.
 */
package app.main2;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {
}
