// Part of the Firebase Realtime Database stand-in: a leaf holding a Boolean.
package com.google.firebase.database.snapshot;

public class BooleanNode extends LeafNode<BooleanNode> {
    private final Boolean value;

    public BooleanNode(Boolean value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
