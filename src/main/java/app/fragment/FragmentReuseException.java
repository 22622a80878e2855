package app.fragment;

import app.flow2.b0_2;

/**
 * Unchecked; callers reach the offending fragment through the inherited field.
 */
public final class FragmentReuseException extends FragmentException
{
    public FragmentReuseException(b0_2 fragment, String message)
    {
        super(fragment, message);
    }
}
