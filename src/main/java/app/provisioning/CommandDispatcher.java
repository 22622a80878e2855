/*
 * Acts as a bound Kotlin function reference to a terminal-activity method and forwards
 * two-argument calls to it by kind. The constructor derives the reference metadata (owner class,
 * method name, JVM signature) from the kind. invoke casts its arguments and routes list-and-number
 * kinds through dispatchForceCommands and string-pair kinds through print. The receiver held by
 * the base class must be the activity type the kind casts it to, or the first call throws
 * ClassCastException.
 */
package app.provisioning;

import app.cisco.terminal.UsbTerminalActivity;

import terminal.BaseTerminalActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CommandDispatcher extends FunctionReferenceImpl implements Function2 {
    /**
     * Kinds 0 and 1 target UsbTerminalBaseActivity, 3 and 4 UsbTerminalActivity, and 6 and 7
     * BaseTerminalActivity. Kinds 2, 5 and 8 are the string-pair kinds for those same three types.
     */
    public final int kind;

    public CommandDispatcher(int i, Object obj) {
        // Passes arity 2, obj as the bound receiver and flags 0. The helpers must be static,
        // because Java allows no instance calls in the super argument list.
        super(2, obj, ownerOf(i), methodNameOf(i), signatureOf(i), 0);
        this.kind = i;
    }

    // Owner class, method name and JVM signature of the referenced method for each kind
    private static Class<?> ownerOf(int i) {
        // Kind 0, and any kind outside 1 to 8, falls to the default owner.
        switch (i) {
            case 1:
            case 2:
                return UsbTerminalBaseActivity.class;
            case 3:
            case 4:
            case 5:
                return UsbTerminalActivity.class;
            case 6:
            case 7:
            case 8:
                return BaseTerminalActivity.class;
            default:
                return UsbTerminalBaseActivity.class;
        }
    }

    private static String methodNameOf(int i) {
        // The names cycle in threes: kinds 0, 3 and 6 report forceRunCommands, 1, 4 and 7 report
        // forceExecutingCommands, and 2, 5 and 8 report print. These names only describe the
        // reference; they do not decide which method is called.
        switch (i) {
            case 1:
            case 4:
            case 7:
                return "forceExecutingCommands";
            case 2:
            case 5:
            case 8:
                return "print";
            default:
                return "forceRunCommands";
        }
    }

    private static String signatureOf(int i) {
        switch (i) {
            case 2:
            case 5:
            case 8:
                return "print(Ljava/lang/String;Ljava/lang/String;)V";
            case 1:
            case 4:
            case 7:
                return "forceExecutingCommands(Ljava/util/List;I)V";
            default:
                return "forceRunCommands(Ljava/util/List;I)V";
        }
    }

    /**
     * Both strings are null-checked before the receiver cast. Kind 2 forwards to onScriptResult,
     * kind 5 to onLineReceived, and every other kind to log, which casts the receiver to
     * BaseTerminalActivity.
     */
    public final void print(String str, String str2) {
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullParameter(str, "p0");
                Intrinsics.checkNotNullParameter(str2, "p1");
                ((UsbTerminalBaseActivity) obj).onScriptResult(str, str2);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(str, "p0");
                Intrinsics.checkNotNullParameter(str2, "p1");
                ((UsbTerminalActivity) obj).onLineReceived(str, str2);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "p0");
                Intrinsics.checkNotNullParameter(str2, "p1");
                ((BaseTerminalActivity) obj).log(str, str2);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object _param1, Object _param2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // List kinds swap the argument order: invoke(list, n) becomes
                // dispatchForceCommands(n.intValue(), list). A Long or Double second argument is
                // narrowed by intValue, and a non-Number throws ClassCastException. Kind 8 and any
                // kind outside 0 to 7 take the string-pair default.
                List list = (List) _param1;
                dispatchForceCommands(((Number) _param2).intValue(), list);
                return unit;
            case 1:
                List list2 = (List) _param1;
                dispatchForceCommands(((Number) _param2).intValue(), list2);
                return unit;
            case 2:
                print((String) _param1, (String) _param2);
                return unit;
            case 3:
                List list3 = (List) _param1;
                dispatchForceCommands(((Number) _param2).intValue(), list3);
                return unit;
            case 4:
                List list4 = (List) _param1;
                dispatchForceCommands(((Number) _param2).intValue(), list4);
                return unit;
            case 5:
                print((String) _param1, (String) _param2);
                return unit;
            case 6:
                List list5 = (List) _param1;
                dispatchForceCommands(((Number) _param2).intValue(), list5);
                return unit;
            case 7:
                List list6 = (List) _param1;
                dispatchForceCommands(((Number) _param2).intValue(), list6);
                return unit;
            default:
                print((String) _param1, (String) _param2);
                return unit;
        }
    }

    /**
     * For example, new CommandDispatcher(4, activity).invoke(list, 2) arrives with i = 2 and calls
     * onSessionResult(2, list) on the activity cast to UsbTerminalActivity. Kind 7 and any
     * unlisted kind end in onCommandSelected.
     */
    public final void dispatchForceCommands(int i, List list) {
        int i2 = this.kind;
        Object obj = this.receiver;
        switch (i2) {
            case 0:
                ((UsbTerminalBaseActivity) obj).onPortSelected(i, list);
                return;
            case 1:
                ((UsbTerminalBaseActivity) obj).onPortsUpdated(i, list);
                return;
            case 3:
                ((UsbTerminalActivity) obj).onSessionUpdate(i, list);
                return;
            case 4:
                ((UsbTerminalActivity) obj).onSessionResult(i, list);
                return;
            case 6:
                ((BaseTerminalActivity) obj).onOptionSelected(i, list);
                return;
            default:
                ((BaseTerminalActivity) obj).onCommandSelected(i, list);
                return;
        }
    }
}
