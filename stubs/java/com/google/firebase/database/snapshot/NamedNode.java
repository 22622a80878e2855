// Part of the Firebase Realtime Database stand-in: a child node with its name.
package com.google.firebase.database.snapshot;

public final class NamedNode {
    private final ChildKey name;
    private final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }

    public ChildKey getName() {
        return name;
    }

    public Node getNode() {
        return node;
    }
}
