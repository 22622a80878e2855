package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Margin layout params with an added gravity field that defaults to Gravity.NO_GRAVITY. Only the
 * copy constructor from another GravityLayoutParams carries gravity across; the other constructors
 * keep the default.
 */
public abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams
{

  public int gravity = Gravity.NO_GRAVITY;

  public GravityLayoutParams(GravityLayoutParams source)
  {
    super(source);
    this.gravity = source.gravity;
  }

  public GravityLayoutParams(ViewGroup.LayoutParams source)
  {
    super(source);
  }

  public GravityLayoutParams(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public GravityLayoutParams(int width, int height)
  {
    super(width, height);
  }
}
