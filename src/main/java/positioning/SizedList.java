package positioning;

import java.util.ArrayList;

/** List decoration that reports its size. */
public final class SizedList extends ArrayList implements Sized { }
