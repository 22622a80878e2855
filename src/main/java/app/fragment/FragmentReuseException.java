/*
 * A concrete FragmentException that passes its fragment and message unchanged to the base.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentException
{
    public FragmentReuseException(Fragment fragment, String message)
    {
        super(fragment, message);
    }
}
