// Part of the Firebase Realtime Database stand-in: a leaf holding a String.
package com.google.firebase.database.snapshot;

public class StringNode extends LeafNode<StringNode> {
    private final String value;

    public StringNode(String value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
