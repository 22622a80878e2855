/*
 * Holds one value for a delegated property. Reads return it, and writes replace it unless the
 * owning options are locked, in which case IllegalStateException is thrown.
 */
package app.properties;

import runtime.Intrinsics;

import reflection.PropertyMeta;

import renderer.DescriptorRendererOptions;

public abstract class OptionDelegate {

    public Object value;

    public final Object getValue(Object thisRef, PropertyMeta property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    public final void setValue(Object newValue, PropertyMeta property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Writes work only when this delegate is itself a DescriptorRendererOptions; any other
        // subclass fails here with ClassCastException.
        DescriptorRendererOptions holder =
                (DescriptorRendererOptions) this;
        if (holder.options.locked) {
            throw new IllegalStateException(
                    "Cannot modify readonly DescriptorRendererOptions");
        }
        this.value = newValue;
    }

    @Override
    public final String toString() {
        return "ObservableProperty(value=" + value + ")";
    }
}
