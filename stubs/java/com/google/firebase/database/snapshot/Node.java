// Part of the Firebase Realtime Database stand-in: a node of the data tree, a leaf value or named children.
package com.google.firebase.database.snapshot;

public interface Node extends Iterable<NamedNode> {
    boolean isEmpty();

    boolean isLeafNode();

    Node getPriority();

    Object getValue();
}
