package app.fragment;

import app.flow2.b0_2;

/**
 * Unchecked; the message is used as given and the base stores the fragment.
 */
public final class FragmentTagException extends FragmentException
{
    public FragmentTagException(b0_2 fragment, String message)
    {
        super(fragment, message);
    }
}
