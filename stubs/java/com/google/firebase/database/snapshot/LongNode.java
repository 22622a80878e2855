// Part of the Firebase Realtime Database stand-in: a leaf holding a Long.
package com.google.firebase.database.snapshot;

public class LongNode extends LeafNode<LongNode> {
    private final Long value;

    public LongNode(Long value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
