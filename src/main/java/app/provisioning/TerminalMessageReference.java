/*
 * Wraps one of six terminal-screen callbacks around a receiver activity as a Kotlin three-argument
 * function reference, so it can be passed wherever a Function3 is expected. The variant fixed at
 * construction picks both the name reported to Kotlin and the branch that invoke takes. Even
 * variants forward a command list and index to the screen's next-step method. Odd variants update
 * the screen's status area. invoke casts the untyped arguments and dispatches to runCommands or
 * showMessage, which cast the inherited receiver to the activity class for that variant, so a
 * receiver of the wrong type fails with ClassCastException.
 */
package app.provisioning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.MultiStateBinding;
import app.ui.binding.StateBinding;

import app.cisco.terminal.StatusSwitchMap;
import app.cisco.terminal.UsbTerminalActivity;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import app.resource.ResultStatus;

import app.location.HashUtils;

import app.equality.AppUtils;

import terminal.BaseTerminalActivity;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Function reference to a terminal screen: even variants run commands, odd variants show a message
 * (0/1 cert, 2/3 cisco, 4/5 fiberhome).
 */
public final class TerminalMessageReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    /**
     * Fixed for the object's life: 0 and 1 target the cert screen, 2 and 3 the cisco screen, and
     * every other value falls through to the fiberhome branches in invoke, runCommands and
     * showMessage.
     */
    public final int variant;

    public TerminalMessageReference(int i, Object obj) {
        // Passes arity 3, the receiver, an owner class, a method name and a JVM signature to
        // FunctionReferenceImpl; odd variants report showMessage and even ones runCommands. These
        // values only describe the reference; the real call goes through invoke. Example: variant
        // 3 gives owner UsbTerminalActivity and name showMessage, while variant 0 gives
        // UsbTerminalBaseActivity and runCommands.
        super(3, obj, i == 2 || i == 3 ? UsbTerminalActivity.class : i == 4 || i == 5 ? BaseTerminalActivity.class : UsbTerminalBaseActivity.class, i == 1 || i == 3 || i == 5 ? "showMessage" : "runCommands", i == 1 || i == 3 || i == 5 ? "showMessage(Ljava/lang/String;Ljava/lang/String;Lbr/com/fenvedor/magictool/utils/resource/Status;)V" : "runCommands(Ljava/util/List;IZ)V", 0);
        this.variant = i;
    }

    /**
     * Argument order differs by kind. For commands, the first argument is the List and the second
     * a Number holding the index, which runCommands takes first. The third argument is unboxed
     * into a boolean, so null there throws NullPointerException. Every path returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                runCommands(((Number) obj2).intValue(), (List) obj, (Boolean) obj3);
                return unit;
            case 1:
                showMessage((String) obj, (String) obj2, (ResultStatus) obj3);
                return unit;
            case 2:
                runCommands(((Number) obj2).intValue(), (List) obj, (Boolean) obj3);
                return unit;
            case 3:
                showMessage((String) obj, (String) obj2, (ResultStatus) obj3);
                return unit;
            case 4:
                runCommands(((Number) obj2).intValue(), (List) obj, (Boolean) obj3);
                return unit;
            // Covers variant 5 and also any value outside 0 to 4, which ends up in the fiberhome
            // message branch.
            default:
                showMessage((String) obj, (String) obj2, (ResultStatus) obj3);
                return unit;
        }
    }

    /**
     * Hands the list and index to the receiver's continuation method, with null as its third
     * argument. Variant 0 goes to the cert screen, 2 to cisco, and any other value, normally 4, to
     * fiberhome.
     */
    public final void runCommands(int i, List list, boolean z) {
        int i2 = this.variant;
        if (i2 == 0) {
            ((CertTerminalActivity) receiver).processNext(list, i, null);
        } else if (i2 == 2) {
            ((CiscoTerminalActivity) receiver).continueExpect(list, i, null);
        } else {
            ((FiberTerminalActivity) receiver).sendNextStep(list, i, null);
        }
    }

    /**
     * Uses str as the stage title shown in the status header and str2 as one step line listed
     * below it; resultStatus picks the indicator shown beside that step.
     */
    public final void showMessage(String str, String str2, ResultStatus resultStatus) {
        // Stays -1 when resultStatus is null, so the new row then shows neither an icon nor a
        // spinner.
        int i = -1;
        // Error and success drawables, loaded by Coil into the step icon depending on the mapped
        // status.
        Integer valueOf = Integer.valueOf(R.drawable.ic_error);
        Integer valueOf2 = Integer.valueOf(R.drawable.ic_success);
        int i2 = this.variant;
        // Variant 1 takes the cert branch at the bottom, 3 the cisco branch, and anything else the
        // fiberhome branch; all three run the same steps on their own bindings.
        if (i2 != 1) {
            if (i2 == 3) {
                CiscoTerminalActivity ciscoTerminalActivity = (CiscoTerminalActivity) receiver;
                RelativeLayout root = (RelativeLayout) ciscoTerminalActivity.binding.loadingView.root;
                // The step list is rebuilt only after the loading overlay is GONE; while the
                // overlay shows, the else branch only updates its text.
                if (root.getVisibility() == View.GONE) {
                    // With the overlay hidden and no step message, nothing on screen changes.
                    if (str2 != null) {
                        ViewGroup llStateContent = ciscoTerminalActivity.binding.statusView.contentView;
                        int i3 = 0;
                        int childCount = llStateContent.getChildCount();
                        // childCount is read once, so after a removal the loop can run past the
                        // shrunken list. getChildAt then returns null for the out-of-range index,
                        // and the break ends the scan.
                        while (i3 < childCount) {
                            int i4 = i3 + 1;
                            View childAt = llStateContent.getChildAt(i3);
                            if (childAt == null) {
                                break;
                            }
                            AppCompatTextView appCompatTextView = (AppCompatTextView) childAt.findViewById(R.id.tv_message);
                            // Drops an earlier row with the same text, so repeating a message
                            // moves it to the end instead of showing it twice.
                            if (appCompatTextView != null && kotlin.jvm.internal.Intrinsics.areEqual(appCompatTextView.getText(), str2)) {
                                llStateContent.removeView(childAt);
                                // After a removal the index is kept, because the next child has
                                // shifted into this slot. Example: with rows A, B, C and B
                                // matching, i3 stays 1, C is checked at index 1, and the read at
                                // index 2 returns null.
                                i4 = i3;
                            }
                            ProgressBar progressBar = (ProgressBar) childAt.findViewById(R.id.item_progress);
                            // Also drops any row whose spinner is still visible, so a step still
                            // in progress is replaced by the new row.
                            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                llStateContent.removeView(childAt);
                                i4 = i3;
                            }
                            i3 = i4;
                        }
                        String obj = ciscoTerminalActivity.binding.statusView.statusView.getText().toString();
                        // A title that differs from the current header means a new stage, so all
                        // rows are cleared before the header changes.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(str, obj)) {
                            ciscoTerminalActivity.binding.statusView.contentView.removeAllViews();
                        }
                        AppCompatTextView tvLoadingMsg = ciscoTerminalActivity.binding.statusView.statusView;
                        // A null title fades the header to empty text. A null title also never
                        // equals the current header text, so the rows were already cleared above.
                        if (str == null) {
                            str = "";
                        }
                        AppUtils.fadeOutText(tvLoadingMsg, str);
                        // Each call adds one newly inflated row holding str2, with its icon and
                        // spinner hidden until the status decides which to show.
                        StateBinding inflateTerminalState = StateBinding.inflateTerminalState(LayoutInflater.from(ciscoTerminalActivity));
                        ((AppCompatTextView) inflateTerminalState.textView).setText(str2);
                        AppCompatImageView imgState = (AppCompatImageView) inflateTerminalState.firstView;
                        app.view.ViewUtils.hide(imgState);
                        ProgressBar itemProgress = (ProgressBar) inflateTerminalState.secondView;
                        app.view.ViewUtils.hide(itemProgress);
                        if (resultStatus != null) {
                            // The switch map turns the status ordinal into a case number: 1 shows
                            // the success icon, 2 the spinner, and 3 the error icon. Any other
                            // value leaves the row without an indicator.
                            i = StatusSwitchMap.$EnumSwitchMapping$0[resultStatus.ordinal()];
                        }
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    app.view.ViewUtils.show(imgState);
                                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(imgState.getContext());
                                    coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(imgState.getContext());
                                    imageRequestBuilder.data(valueOf);
                                    HashUtils.loadInto(imageRequestBuilder, imgState, imageLoader);
                                }
                            } else {
                                app.view.ViewUtils.show(itemProgress);
                            }
                        } else {
                            app.view.ViewUtils.show(imgState);
                            coil.ImageLoader imageLoader2 = coil.Coil.imageLoader(imgState.getContext());
                            coil.request.ImageRequest.Builder imageRequestBuilder2 = new coil.request.ImageRequest.Builder(imgState.getContext());
                            imageRequestBuilder2.data(valueOf2);
                            HashUtils.loadInto(imageRequestBuilder2, imgState, imageLoader2);
                        }
                        // Appended last, so the newest step always sits at the bottom of the list.
                        ciscoTerminalActivity.binding.statusView.contentView.addView(inflateTerminalState.asLinearLayout());
                        return;
                    }
                } else {
                    // Overlay visible: str and resultStatus are ignored, and only the overlay text
                    // fades to str2, or to empty text when str2 is null.
                    AppCompatTextView tvLoadingMsg2 = (AppCompatTextView) ciscoTerminalActivity.binding.loadingView.textView;
                    if (str2 == null) {
                        str2 = "";
                    }
                    AppUtils.fadeOutText(tvLoadingMsg2, str2);
                }
            } else {
                // Reached for variant 5 and for any variant other than 1 or 3.
                FiberTerminalActivity fiberTerminalActivity = (FiberTerminalActivity) receiver;
                RelativeLayout root2 = (RelativeLayout) fiberTerminalActivity.binding.loadingView.root;
                // 8 is View.GONE. Same flow as the cisco branch, using the fiberhome bindings and
                // StatusSwitchMap.
                if (root2.getVisibility() == View.GONE) {
                    // No message means no list change, matching the cisco branch.
                    if (str2 != null) {
                        ViewGroup llStateContent2 = fiberTerminalActivity.binding.statusView.contentView;
                        int i5 = 0;
                        int childCount2 = llStateContent2.getChildCount();
                        while (i5 < childCount2) {
                            int i6 = i5 + 1;
                            View childAt2 = llStateContent2.getChildAt(i5);
                            if (childAt2 == null) {
                                break;
                            }
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) childAt2.findViewById(R.id.tv_message);
                            if (appCompatTextView3 != null && kotlin.jvm.internal.Intrinsics.areEqual(appCompatTextView3.getText(), str2)) {
                                llStateContent2.removeView(childAt2);
                                i6 = i5;
                            }
                            ProgressBar progressBar2 = (ProgressBar) childAt2.findViewById(R.id.item_progress);
                            if (progressBar2 != null && progressBar2.getVisibility() == View.VISIBLE) {
                                llStateContent2.removeView(childAt2);
                                i6 = i5;
                            }
                            i5 = i6;
                        }
                        String obj2 = fiberTerminalActivity.binding.statusView.statusView.getText().toString();
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(str, obj2)) {
                            fiberTerminalActivity.binding.statusView.contentView.removeAllViews();
                        }
                        AppCompatTextView tvLoadingMsg3 = fiberTerminalActivity.binding.statusView.statusView;
                        if (str == null) {
                            str = "";
                        }
                        AppUtils.fadeOutText(tvLoadingMsg3, str);
                        StateBinding inflateTerminalState2 = StateBinding.inflateTerminalState(LayoutInflater.from(fiberTerminalActivity));
                        ((AppCompatTextView) inflateTerminalState2.textView).setText(str2);
                        AppCompatImageView imgState2 = (AppCompatImageView) inflateTerminalState2.firstView;
                        app.view.ViewUtils.hide(imgState2);
                        ProgressBar itemProgress2 = (ProgressBar) inflateTerminalState2.secondView;
                        app.view.ViewUtils.hide(itemProgress2);
                        if (resultStatus != null) {
                            i = StatusSwitchMap.$EnumSwitchMapping$0[resultStatus.ordinal()];
                        }
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    app.view.ViewUtils.show(imgState2);
                                    coil.ImageLoader imageLoader3 = coil.Coil.imageLoader(imgState2.getContext());
                                    coil.request.ImageRequest.Builder imageRequestBuilder3 = new coil.request.ImageRequest.Builder(imgState2.getContext());
                                    imageRequestBuilder3.data(valueOf);
                                    HashUtils.loadInto(imageRequestBuilder3, imgState2, imageLoader3);
                                }
                            } else {
                                app.view.ViewUtils.show(itemProgress2);
                            }
                        } else {
                            app.view.ViewUtils.show(imgState2);
                            coil.ImageLoader imageLoader4 = coil.Coil.imageLoader(imgState2.getContext());
                            coil.request.ImageRequest.Builder imageRequestBuilder4 = new coil.request.ImageRequest.Builder(imgState2.getContext());
                            imageRequestBuilder4.data(valueOf2);
                            HashUtils.loadInto(imageRequestBuilder4, imgState2, imageLoader4);
                        }
                        // The new fiberhome row goes at the end of the list, as in the other
                        // branches.
                        fiberTerminalActivity.binding.statusView.contentView.addView(inflateTerminalState2.asLinearLayout());
                        return;
                    }
                } else {
                    // Overlay visible: only the loading text changes, to str2 or to empty text.
                    AppCompatTextView tvLoadingMsg4 = (AppCompatTextView) fiberTerminalActivity.binding.loadingView.textView;
                    if (str2 == null) {
                        str2 = "";
                    }
                    AppUtils.fadeOutText(tvLoadingMsg4, str2);
                }
            }
        } else {
            // Variant 1 runs the same steps against the cert screen's loading and step includes.
            CertTerminalActivity certTerminalActivity = (CertTerminalActivity) receiver;
            RelativeLayout root3 = (RelativeLayout) certTerminalActivity.binding.terminalLoadingInclude.root;
            // Same overlay check as the other branches, here on the cert loading include.
            if (root3.getVisibility() == View.GONE) {
                if (str2 != null) {
                    ViewGroup llStateContent3 = certTerminalActivity.binding.terminalStepInclude.contentView;
                    int i7 = 0;
                    int childCount3 = llStateContent3.getChildCount();
                    while (i7 < childCount3) {
                        int i8 = i7 + 1;
                        View childAt3 = llStateContent3.getChildAt(i7);
                        if (childAt3 == null) {
                            break;
                        }
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) childAt3.findViewById(R.id.tv_message);
                        if (appCompatTextView4 != null && kotlin.jvm.internal.Intrinsics.areEqual(appCompatTextView4.getText(), str2)) {
                            llStateContent3.removeView(childAt3);
                            i8 = i7;
                        }
                        ProgressBar progressBar3 = (ProgressBar) childAt3.findViewById(R.id.item_progress);
                        if (progressBar3 != null && progressBar3.getVisibility() == View.VISIBLE) {
                            llStateContent3.removeView(childAt3);
                            i8 = i7;
                        }
                        i7 = i8;
                    }
                    String obj3 = certTerminalActivity.binding.terminalStepInclude.statusView.getText().toString();
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(str, obj3)) {
                        certTerminalActivity.binding.terminalStepInclude.contentView.removeAllViews();
                    }
                    AppCompatTextView tvLoadingMsg5 = certTerminalActivity.binding.terminalStepInclude.statusView;
                    if (str == null) {
                        str = "";
                    }
                    AppUtils.fadeOutText(tvLoadingMsg5, str);
                    StateBinding inflateTerminalState3 = StateBinding.inflateTerminalState(LayoutInflater.from(certTerminalActivity));
                    ((AppCompatTextView) inflateTerminalState3.textView).setText(str2);
                    AppCompatImageView imgState3 = (AppCompatImageView) inflateTerminalState3.firstView;
                    app.view.ViewUtils.hide(imgState3);
                    ProgressBar itemProgress3 = (ProgressBar) inflateTerminalState3.secondView;
                    app.view.ViewUtils.hide(itemProgress3);
                    if (resultStatus != null) {
                        i = StatusSwitchMap.$EnumSwitchMapping$0[resultStatus.ordinal()];
                    }
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                app.view.ViewUtils.show(imgState3);
                                coil.ImageLoader imageLoader5 = coil.Coil.imageLoader(imgState3.getContext());
                                coil.request.ImageRequest.Builder imageRequestBuilder5 = new coil.request.ImageRequest.Builder(imgState3.getContext());
                                imageRequestBuilder5.data(valueOf);
                                HashUtils.loadInto(imageRequestBuilder5, imgState3, imageLoader5);
                            }
                        } else {
                            app.view.ViewUtils.show(itemProgress3);
                        }
                    } else {
                        app.view.ViewUtils.show(imgState3);
                        coil.ImageLoader imageLoader6 = coil.Coil.imageLoader(imgState3.getContext());
                        coil.request.ImageRequest.Builder imageRequestBuilder6 = new coil.request.ImageRequest.Builder(imgState3.getContext());
                        imageRequestBuilder6.data(valueOf2);
                        HashUtils.loadInto(imageRequestBuilder6, imgState3, imageLoader6);
                    }
                    // The new cert row is appended last, so the newest step stays at the bottom.
                    certTerminalActivity.binding.terminalStepInclude.contentView.addView(inflateTerminalState3.asLinearLayout());
                    return;
                }
                // Overlay hidden and no message leaves the screen untouched. Without this return,
                // control would fall into the overlay-text update below.
                return;
            }
            // Reached only while the cert loading overlay is visible.
            AppCompatTextView tvLoadingMsg6 = (AppCompatTextView) certTerminalActivity.binding.terminalLoadingInclude.textView;
            if (str2 == null) {
                str2 = "";
            }
            AppUtils.fadeOutText(tvLoadingMsg6, str2);
        }
    }
}
