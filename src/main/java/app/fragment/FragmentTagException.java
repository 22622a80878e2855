/*
 * Another concrete FragmentException that forwards its fragment and message directly to the base.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentTagException extends FragmentException
{
    public FragmentTagException(Fragment fragment, String message)
    {
        super(fragment, message);
    }
}
