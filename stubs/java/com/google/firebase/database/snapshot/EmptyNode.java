// Part of the Firebase Realtime Database stand-in: the node with no value and no children.
package com.google.firebase.database.snapshot;

import java.util.Collections;

public final class EmptyNode extends ChildrenNode {
    private static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(Collections.emptyMap(), null);
    }

    public static EmptyNode Empty() {
        return EMPTY;
    }

    @Override
    public Node getPriority() {
        return this;
    }
}
