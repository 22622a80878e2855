// Part of the Firebase Realtime Database stand-in: an inner node holding its children in key order.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChildrenNode implements Node {
    private final TreeMap<ChildKey, Node> children;
    private final Node priority;

    public ChildrenNode(Map<ChildKey, Node> children, Node priority) {
        this.children = new TreeMap<>(children);
        this.priority = priority;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public Node getPriority() {
        return priority != null ? priority : EmptyNode.Empty();
    }

    @Override
    public Object getValue() {
        if (isEmpty()) {
            return null;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            values.put(entry.getKey().asString(), entry.getValue().getValue());
        }
        return values;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            named.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        return named.iterator();
    }
}
