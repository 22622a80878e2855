package app.fragment;

import app.flow2.b0_2;

/**
 * Unchecked base, so no throws clauses are needed; it keeps the offending fragment.
 */
public abstract class FragmentException extends RuntimeException
{
    public final b0_2 fragment;

    public FragmentException(b0_2 fragment, String message)
    {
        super(message);
        this.fragment = fragment;
    }
}
