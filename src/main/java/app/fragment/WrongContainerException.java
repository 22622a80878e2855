/*
 * A FragmentException built either from a ready message or from a fragment, a container and an int
 * kind. In the second case a static helper chooses between two message texts, both naming the
 * fragment and the container.
 */
package app.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class WrongContainerException extends FragmentException
{
    public WrongContainerException(Fragment fragment, ViewGroup viewGroup, int i)
    {
        // The message must exist before super runs, which is why the helper that builds it is
        // static.
        super(fragment, message(fragment, viewGroup, i));
    }

    public WrongContainerException(Fragment fragment, String message)
    {
        super(fragment, message);
    }

    // Any kind other than 1 is the <fragment> tag case, 1 is the wrong container case
    private static String message(Fragment fragment, ViewGroup viewGroup, int i)
    {
        if (i != 1)
        {
            return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup;
        }
        return "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView";
    }
}
