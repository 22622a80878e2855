// Part of the Firebase Realtime Database stand-in: a leaf holding a Double.
package com.google.firebase.database.snapshot;

public class DoubleNode extends LeafNode<DoubleNode> {
    private final Double value;

    public DoubleNode(Double value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
