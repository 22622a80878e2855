package app.util;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.h0_2;
import androidx.datastore.preferences.protobuf.k_2;
import androidx.datastore.preferences.protobuf.m1_2;
import androidx.datastore.preferences.protobuf.s_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.accessibility.NodeInfo;
import app.accessibility.ProviderBridge;
import app.accessibility.ViewBinder;
import beacon.BeaconComparator;
import app.cell.CellInfoSource;
import app.certification.CertificationViewModel;
import app.clock.Clock;
import app.common.Holder;
import app.companion.ActivityCompanion;
import app.easing.EasingFunction;
import app.factory.Factory;
import app.flow2.CardPanel;
import app.flow2.Fragment;
import app.flow2.SwitchFieldsBinding;
import app.functional.Function;
import app.inject.InstanceProvider;
import app.layout.ChildLayoutParams;
import app.menu.ActivitySolsaDexSummaryBinding;
import app.menu.MenuEventCallback;
import app.menu.MenuItemImpl;
import app.menu.NestedMenuPopup;
import app.menu.PresenterCallback;
import app.menu.RemoteRequester;
import app.menu.ShownMenu;
import app.menu.SubMenuImpl;
import app.model.BaroBias;
import app.model.BaroInterval;
import app.profile.DiagnosticsDefaults;
import app.profile.DiagnosticsListener;
import app.radio2.NetworkId;
import app.radio2.RadioType;
import app.registry.RegistryOwner;
import app.request.ScanSnapshot;
import app.scheduling.PriorityConfig;
import app.scheduling.ScheduleConfig;
import app.scheduling.ScheduleFlag;
import app.storage.StorageProvider;
import app.support.ConfigBuilder;
import app.time.ElapsedTime;
import app.time.SortComparator;
import app.transport.EventPriority;
import app.view.ContentPayload;
import app.view.InsetsControllerApi30;
import app.view.InsetsControllerLegacy;
import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.ViewHelper;
import app.view.WindowInsets2;
import app.widget.FontQuery;
import app.widget.ItemHoverListener;
import app.widget.OverflowPresenter;
import app.widget.PageChangeListener;
import app.wifi.PeerInfo;
import preferences.AndroidPreferences;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The libraries' own code R8 merged into TaggedWrapper: datastore's protobuf writer, the window
 * insets controllers and CoordinatorLayout's insets listener, appcompat's menu presenter, toolbar
 * and cascading popup callbacks, DrawerLayout's accessibility action, fragment's registry lookup,
 * ContentInfoCompat, the accessibility node provider, profile installer's diagnostics, the data
 * transport scheduler defaults and emoji2's font request. They read package-private or obfuscated
 * members of those libraries and cannot compile against them; nothing of the app starts them.
 * Kept here as they stood; this file is not built.
 */
public class TaggedWrapperLibraryKinds {

    /** The moved members, under the class they came from. */
    static class TaggedWrapper
            implements ClickHandler, EasingFunction, ItemHoverListener, PresenterCallback, PageChangeListener, MenuEventCallback, InsetsListener, ContentPayload,
            ViewBinder, Function, DiagnosticsListener, Factory {
    public int kind;
    public Object value;

    /**
     * Kind 17 passes this wrapper into ProviderBridge. Every other kind gets its own
     * ConcurrentHashMap.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        if (this.kind != 17) {
            this.value = new ConcurrentHashMap();
        } else {
            this.value = new ProviderBridge(this);
        }

    }

    /**
     * Kind 26 wraps the view's overlay. Any other kind gets an insets controller wrapper: API 30
     * and above uses InsetsControllerApi30, older ones the legacy one.
     */
    public TaggedWrapper(View v, int kind) {
        this.kind = kind;
        if (this.kind != 26) {
            if (Build.VERSION.SDK_INT >= 30) {
                InsetsControllerApi30 wrapper = new InsetsControllerApi30(v);
                wrapper.view = v;
                this.value = wrapper;
            } else {
                this.value = new InsetsControllerLegacy(v);
            }
            return;
        }
        this.value = v.getOverlay();
    }

    /**
     * Kind 19 is the write target for the writeX methods. A null output throws before anything is
     * linked. Setting output.c to this wrapper is what lets writeGroup route the nested body back
     * through this wrapper.
     */
    public TaggedWrapper(s_2 output) {
        this.kind = 19;
        Charset charset = h0_2.a;
        if (output != null) {
            this.value = output;
            output.c = this;
        } else {
            throw new NullPointerException("output");
        }
    }

    /**
     * Kind 16 holds an API 30 wrapper that has a controller but no view.
     */
    public TaggedWrapper(WindowInsetsController controller) {
        this.kind = 16;
        InsetsControllerApi30 wrapper = new InsetsControllerApi30(null);
        wrapper.controller = controller;
        this.value = wrapper;
    }

    public TaggedWrapper(){
        this.kind = 21;
        this.value = new CertificationViewModel();
    }

    /**
     * Kind 15 rejects null with a NullPointerException.
     */
    public TaggedWrapper(ContentInfo info) {
        this.kind = 15;
        if (info == null) {
            throw null;
        } else {
            this.value = info;
        }
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((s_2)this.value).I(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, k_2 value) throws IOException {
        ((s_2)this.value).K(fieldNumber, value);
    }

    /**
     * The raw bit pattern is written through the fixed64 path, so NaN payloads survive.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((s_2) this.value).O(Double.doubleToRawLongBits(value), fieldNumber);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((s_2)this.value).Q(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((s_2)this.value).M(fieldNumber, value);
    }

    /**
     * The 64-bit writers take the value first and the field number second. The 32-bit writers use
     * the reverse order.
     */
    public final void writeFixed64(long value, int fieldNumber) throws IOException {
        ((s_2)this.value).O(value, fieldNumber);
    }

    /**
     * The raw 32-bit pattern is written through the same call as fixed32.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        ((s_2) this.value).M(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The group is framed by a start tag (wire type 3) and an end tag (wire type 4) with the same
     * field number. The body goes through c, which is this wrapper.
     */
    public final void writeGroup(int fieldNumber, m1_2 schema, Object message) throws IOException {
        ((s_2)this.value).W(fieldNumber, 3);
        schema.h((b_2)message, ((s_2)this.value).c);
        ((s_2)this.value).W(fieldNumber, 4);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((s_2)this.value).Q(fieldNumber, value);
    }

    public final void writeUInt64(long value, int fieldNumber) throws IOException {
        ((s_2)this.value).Z(value, fieldNumber);
    }

    public final void writeMessage(int fieldNumber, m1_2 schema, Object message) throws IOException {
        ((s_2)this.value).S(fieldNumber, (b_2)message, schema);
    }

    /**
     * Signed and unsigned fixed32 share the same bits and the same call.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((s_2)this.value).M(fieldNumber, value);
    }

    public final void writeSFixed64(long value, int fieldNumber) throws IOException {
        ((s_2)this.value).O(value, fieldNumber);
    }

    /**
     * Example: 0 maps to 0, -1 to 1, 1 to 2, -2 to 3, and Integer.MIN_VALUE to 0xFFFFFFFF.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding keeps small negative values short
        ((s_2)this.value).X(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * Example: -1 maps to 1 and 1 to 2. Long.MIN_VALUE maps to all ones, which is written as
     * unsigned.
     */
    public final void writeSInt64(long value, int fieldNumber) throws IOException {
        // ZigZag encoding keeps small negative values short
        ((s_2)this.value).Z(value >> 63 ^ value << 1, fieldNumber);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((s_2)this.value).X(fieldNumber, value);
    }

    public final void writeInt64(long value, int fieldNumber) throws IOException {
        ((s_2)this.value).Z(value, fieldNumber);
    }

    /**
     * The getClass call throws NullPointerException early when value is null. Returns true only on
     * the path that calls b(view, true).
     */
    @Override
    public final boolean perform(View view) {
        ((DrawerLayout) this.value).getClass();
        if (DrawerLayout.l(view)) {
            if (((DrawerLayout) this.value).h(view) != 2) {
                ((DrawerLayout) this.value).b(view, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the registry straight from the host when the host is a RegistryOwner. Otherwise it
     * goes through requireOwner.
     */
    @Override
    public final Object apply(Object input) {
        CardPanel host = ((Fragment) value).host;
        if (host instanceof RegistryOwner) {
            return host.owner.registry;
        } else {
            return ((Fragment) this.value).requireOwner().registry;
        }
    }

    /**
     * Closing a submenu closes the whole root menu first. The callback is optional.
     */
    @Override
    public final void onMenuClosed(ActivitySolsaDexSummaryBinding menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuImpl) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((OverflowPresenter)this.value).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Returns false for the presenter's own root menu. Any other menu is cast to SubMenuImpl, and
     * its item id is recorded before the callback is consulted.
     */
    @Override
    public final boolean onSubMenuOpened(ActivitySolsaDexSummaryBinding menu) {
        if (menu == ((OverflowPresenter)this.value).menu) {
            return false;
        } else {
            ((OverflowPresenter)this.value).openSubMenuId = ((SubMenuImpl)menu).item.itemId;
            return ((OverflowPresenter)this.value).callback != null ? ((OverflowPresenter)this.value).callback.onSubMenuOpened(menu) : false;
        }
    }

    @Override
    public void onStateChanged(int state) {}

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Menus are prepared only while the overflow is not showing. The CopyOnWriteArrayList is
     * iterated over a snapshot, so providers added during dispatch are not visited.
     */
    @Override
    public final void onMenuModeChange(ActivitySolsaDexSummaryBinding menu) {
        OverflowPresenter presenter = ((Toolbar) this.value).i.V;
        if (presenter == null || !presenter.isOverflowShowing()) {
            CopyOnWriteArrayList<SwitchFieldsBinding> providers = (CopyOnWriteArrayList<SwitchFieldsBinding>) ((Toolbar) this.value).l0.E;

            for(SwitchFieldsBinding provider : providers) provider.manager.dispatchPrepareMenu();

        }

        ((Toolbar) this.value).getClass();
    }

    /**
     * Delays are in ms. DEFAULT uses 30 s, HIGHEST 1 s, and VERY_LOW 24 h and device idle only.
     * Every maxDelay is 24 h. Each EventPriority constant needs a block here, or the size check
     * throws.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((InstanceProvider) this.value).get();
        Holder builder = new Holder(9);
        EventPriority defaultPriority = EventPriority.DEFAULT;
        ConfigBuilder defaultBuilder = new ConfigBuilder(19);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        PriorityConfig defaultConfig = defaultBuilder.build();
        ((Map) builder.second).put(defaultPriority, defaultConfig);
        EventPriority highestPriority = EventPriority.HIGHEST;
        ConfigBuilder highestBuilder = new ConfigBuilder(19);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delta = 1000L;
        highestBuilder.maxDelay = 86400000L;
        PriorityConfig highestConfig = highestBuilder.build();
        ((Map) builder.second).put(highestPriority, highestConfig);
        EventPriority veryLowPriority = EventPriority.VERY_LOW;
        ConfigBuilder veryLowBuilder = new ConfigBuilder(19);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        ScheduleFlag[] idleOnly = {ScheduleFlag.DEVICE_IDLE};
        // This replaces the empty flag set assigned above. Only VERY_LOW waits for idle.
        Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleOnly)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = idleFlags;
        PriorityConfig veryLowConfig = veryLowBuilder.build();
        ((Map) builder.second).put(veryLowPriority, veryLowConfig);
        // The clock is checked only after every priority has been filled in. A null from the
        // provider throws here.
        builder.first = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // The check counts distinct keys, so a duplicate put does not help satisfy it.
        if (((Map) builder.second).keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) builder.second;
        // The builder gets a fresh map, so later use of the builder cannot alter the map handed to
        // ScheduleConfig.
        builder.second = new HashMap<>();
        Clock builderClock = (Clock) builder.first;
        return new ScheduleConfig(builderClock, configs);
    }

    /**
     * Returns 1 for every input.
     */
    @Override
    public final double evaluate(double x, double y) {
        return 1f;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final boolean onMenuItemSelected(ActivitySolsaDexSummaryBinding menu, MenuItem item) {
        ((Toolbar) this.value).getClass();
        return false;
    }

    /**
     * Cancels only the callbacks tagged with this menu, such as the delayed request posted on
     * hover enter.
     */
    @Override
    public final void onItemHoverExit(ActivitySolsaDexSummaryBinding menu, MenuItem item) {
        ((NestedMenuPopup) this.value).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * A null token clears every pending callback. If the hovered menu is shown, a request is
     * posted 200 ms later, tagged with that menu so hover exit can cancel it. nextMenu is null
     * when the hovered menu is the last one shown.
     */
    @Override
    public final void onItemHoverEnter(ActivitySolsaDexSummaryBinding menu, MenuItemImpl item) {
        ((NestedMenuPopup) this.value).handler.removeCallbacksAndMessages(null);
        int count = ((NestedMenuPopup)this.value).shownMenus.size();
        int index = 0;

        while(true) {
            if (index >= count) {
                index = -1;
                break;
            }

            if (menu == ((ShownMenu) ((NestedMenuPopup) this.value).shownMenus.get(index)).menu) {
                break;
            }

            ++index;
        }

        if (index != -1) {
            int nextIndex = index + 1;
            ShownMenu nextMenu;
            if (nextIndex < ((NestedMenuPopup)this.value).shownMenus.size()) {
                nextMenu = ((ShownMenu) ((NestedMenuPopup)this.value).shownMenus.get(nextIndex));
            } else {
                nextMenu = null;
            }

            ((NestedMenuPopup)this.value).handler.postAtTime(new RemoteRequester(this, nextMenu, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public final void onDiagnostic() {
        DiagnosticsDefaults.DEFAULT.onDiagnostic();
    }

    /**
     * Default diagnostics sees the result before the receiver's result code is set.
     */
    @Override
    public final void onResult(int code, Object data) {
        DiagnosticsDefaults.DEFAULT.onResult(code, data);
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    @Override
    public void onPositionSelected(int position) {}

    @Override
    public void onPositionScrolled(int position, float offset) {}

    @Override
    public final String toString() {
        switch(this.kind) {
            case 15:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Does nothing when the insets equal the stored ones. Otherwise it stores them, notes whether
     * the top inset is positive and relayouts. The insets are always returned unchanged.
     */
    @Override
    public final WindowInsets2 onApplyInsets(View view, WindowInsets2 insets) {
        CoordinatorLayout layout = ((CoordinatorLayout) this.value);
        if (!Objects.equals(layout.P, insets)) {
            layout.P = insets;
            int topInset = insets.getTopInset();
            boolean hasInset;
            if (topInset > 0) {
                hasInset = true;
            } else {
                hasInset = false;
            }

            layout.Q = hasInset;
            // Drawing is skipped only when there is neither a top inset nor a background.
            layout.setWillNotDraw(!hasInset && layout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();

                for(int index = 0; index < childCount; ++index) {
                    View child = layout.getChildAt(index);
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    if (child.getFitsSystemWindows()
                            && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }

            layout.requestLayout();
        }
        return insets;
    }

    public NodeInfo findStub(int viewId) {
        return null;
    }

    public NodeInfo findStubOrNull(int viewId) {
        return null;
    }

    public boolean handleCommand(int command, int x, Bundle extras) {
        return false;
    }

    /**
     * All signatures go into one certificate set, in the order returned. The package lookup may
     * throw NameNotFoundException.
     */
    public final FontQuery buildFontInfo(ProviderInfo info, PackageManager manager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((ActivityCompanion)this.value).getSignatures(manager, packageName);
        ArrayList certificates = new ArrayList<>();

        for(Signature signature : signatures) {
            certificates.add(signature.toByteArray());
        }
        List certificateSets = Collections.singletonList(certificates);
        return new FontQuery(authority, packageName, "emojicompat-emoji-font", certificateSets);
    }
}
}
