// Part of the Firebase Realtime Database stand-in: a node holding one value and an optional priority.
package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.Iterator;

public abstract class LeafNode<T extends LeafNode> implements Node {
    protected final Node priority;

    LeafNode(Node priority) {
        this.priority = priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public Node getPriority() {
        return priority != null ? priority : EmptyNode.Empty();
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }
}
