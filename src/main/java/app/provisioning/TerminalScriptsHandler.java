/*
 * Loads a terminal scripts model into the script runner of one of three terminal activities, then
 * starts the first step. invoke casts its arguments to a model and a title string and hands them
 * to handle; kinds 0, 1 and 2 reach handle, and every other kind returns null. handle finds two
 * named static variables and stores the model and a chosen script on the runner. It then advances
 * the runner and runs a command when stepping leaves none current. Kinds 1 and 2 also write the
 * model's version and the title string into the screen's views.
 */
package app.provisioning;

import androidx.appcompat.widget.AppCompatTextView;

import app.cisco.terminal.TerminalScriptRunner;
import kotlin.collections.CollectionsKt;
import app.ui.binding.RouterTerminalBinding;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.data.entity.response.Script;
import br.com.fenvedor.magictool.data.entity.response.StaticVariables;
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Two-argument callback whose behaviour is chosen by kind. Kinds 0, 1 and 2 take a scripts model
 * and a title string and prime a terminal's script runner. Any other kind was the flow library's
 * own context check (TerminalScriptsHandlerLibraryKinds) and does nothing here.
 * target must be the type the chosen kind casts it to, or the first call throws
 * ClassCastException.
 */
public final class TerminalScriptsHandler extends Lambda implements Function2 {
    /**
     * Kind 0 drives CertTerminalActivity's runner, kind 1 an activity whose runner is the imported
     * TerminalScriptRunner type, and kind 2 FiberTerminalActivity's runner through handle's
     * default branch.
     */
    public final int kind;

    /**
     * Held untyped and cast on each call, so one class serves all three activity types; nothing
     * checks the type at construction.
     */
    public final Object target;

    /**
     * super(2) records arity 2 for the Kotlin Lambda base.
     */
    public TerminalScriptsHandler(int i, Object obj) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    /**
     * The model may be null: kind 0 then does nothing, while kinds 1 and 2 skip the version and
     * runner work but still set the toolbar text. The title string is used only by kinds 1 and 2
     * and is not null-checked.
     */
    public final void handle(TerminalScriptsModel terminalScriptsModel, String str) {
        Script script;
        Script script2;
        Script script3;
        Script script4;
        StaticVariables staticVariables;
        StaticVariables staticVariables2;
        StaticVariables staticVariables3;
        StaticVariables staticVariables4;
        StaticVariables staticVariables5;
        StaticVariables staticVariables6;
        StaticVariables staticVariables7;
        StaticVariables staticVariables8;
        StaticVariables staticVariables9;
        StaticVariables staticVariables10;
        StaticVariables staticVariables11;
        StaticVariables staticVariables12;
        int i = this.kind;
        Object obj = this.target;
        // handle switches on kind again, so calling it directly with kind 3 or above runs the
        // kind-2 branch. invoke returns early for those kinds instead.
        switch (i) {
            case 0:
                if (terminalScriptsModel != null) {
                    // getState must return a runner; the getClass call that follows throws
                    // NullPointerException at once if it returned null.
                    app.provisioning.TerminalScriptRunner state = ((CertTerminalActivity) obj).getState();
                    state.getClass();
                    // Finds the first static variable named CMD_DEFAULT_CDIR. A null list, no
                    // match, or a match whose value is null all leave the runner field unchanged.
                    // A null list entry throws when its name is read.
                    List<StaticVariables> static_variables = terminalScriptsModel.getStatic_variables();
                    if (static_variables != null) {
                        Iterator<StaticVariables> iterator = static_variables.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                StaticVariables next = iterator.next();
                                if (Intrinsics.areEqual(next.getName(), "CMD_DEFAULT_CDIR")) {
                                    staticVariables2 = next;
                                    break;
                                }
                            } else {
                                staticVariables2 = null;
                                break;
                            }
                        }
                        staticVariables = staticVariables2;
                    } else {
                        staticVariables = null;
                    }
                    if (staticVariables != null) {
                        String value = staticVariables.getValue();
                        if (value != null) {
                            // Example: the static variables [CMD_DEFAULT_CDIR = x,
                            // CMD_DEFAULT_CDIR = y] set defaultCommand to x, because the search
                            // stops at the first match.
                            state.defaultCommand = value;
                        }
                    }
                    // The list is searched again from the start for the second name. Its value
                    // goes to lastOutput under the same null rules.
                    List<StaticVariables> static_variables2 = terminalScriptsModel.getStatic_variables();
                    if (static_variables2 != null) {
                        Iterator<StaticVariables> iterator2 = static_variables2.iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                StaticVariables next2 = iterator2.next();
                                if (Intrinsics.areEqual(next2.getName(), "DPVAR.PASSWD_TACACS")) {
                                    staticVariables3 = next2;
                                    break;
                                }
                            } else {
                                staticVariables3 = null;
                                break;
                            }
                        }
                        staticVariables4 = staticVariables3;
                    } else {
                        staticVariables4 = null;
                    }
                    if (staticVariables4 != null) {
                        String value2 = staticVariables4.getValue();
                        if (value2 != null) {
                            state.lastOutput = value2;
                        }
                    }
                    // The model, the chosen script and its script_start are all assigned before
                    // advanceStep, so the step is taken with this model in place.
                    state.terminalScripts = terminalScriptsModel;
                    List<Script> scripts = terminalScriptsModel.getScripts();
                    if (scripts != null) {
                        // Kind 0 always takes the first script. Kotlin's first throws
                        // NoSuchElementException on an empty list, while a null list leaves script
                        // and startSystemStep null.
                        script2 = CollectionsKt.first(scripts);
                    } else {
                        script2 = null;
                    }
                    state.script = script2;
                    state.startSystemStep = script2 != null ? script2.getScript_start() : null;
                    state.advanceStep();
                    // If stepping produced a current command, it is left as is. Only a null
                    // currentCmd leads to the static runner call with null and 3.
                    if (state.currentCmd == null) {
                        app.provisioning.TerminalScriptRunner.runCurrentCommandDefault(state, null, 3);
                        break;
                    }
                }
                break;
            // Kind 1 sets the version title before the toolbar text, so a null binding during the
            // title step throws before the toolbar is touched.
            case 1:
                if (terminalScriptsModel != null) {
                    String version = terminalScriptsModel.getVersion();
                    // A null version leaves the title view as it was.
                    if (version != null) {
                        // The binding field is read directly; null means it was never assigned and
                        // throws UninitializedPropertyAccessException.
                        RouterTerminalBinding routerTerminalBinding = ((CiscoTerminalActivity) obj).binding;
                        if (routerTerminalBinding != null) {
                            ((AppCompatTextView) routerTerminalBinding.titleView).setText(version);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Runs even when the model is null, so this cast, the binding read and the toolbar
                // write always happen for kind 1. A null title string shows as empty text, per
                // TextView.
                CiscoTerminalActivity ciscoTerminalActivity = (CiscoTerminalActivity) obj;
                RouterTerminalBinding routerTerminalBinding2 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding2 != null) {
                    ((AppCompatTextView) routerTerminalBinding2.toolbar).setText(str);
                    if (terminalScriptsModel != null) {
                        // This runner is the imported TerminalScriptRunner class, not the
                        // same-named class in this package that kinds 0 and 2 use. Here
                        // fallbackExpect and savedText receive the two variables.
                        TerminalScriptRunner viewModel = ciscoTerminalActivity.getViewModel();
                        viewModel.getClass();
                        List<StaticVariables> static_variables3 = terminalScriptsModel.getStatic_variables();
                        if (static_variables3 != null) {
                            Iterator<StaticVariables> iterator3 = static_variables3.iterator();
                            while (true) {
                                if (iterator3.hasNext()) {
                                    StaticVariables next3 = iterator3.next();
                                    if (Intrinsics.areEqual(next3.getName(), "CMD_DEFAULT_CDIR")) {
                                        staticVariables6 = next3;
                                        break;
                                    }
                                } else {
                                    staticVariables6 = null;
                                    break;
                                }
                            }
                            staticVariables5 = staticVariables6;
                        } else {
                            staticVariables5 = null;
                        }
                        if (staticVariables5 != null) {
                            String value3 = staticVariables5.getValue();
                            if (value3 != null) {
                                viewModel.fallbackExpect = value3;
                            }
                        }
                        List<StaticVariables> static_variables4 = terminalScriptsModel.getStatic_variables();
                        if (static_variables4 != null) {
                            Iterator<StaticVariables> iterator4 = static_variables4.iterator();
                            while (true) {
                                if (iterator4.hasNext()) {
                                    StaticVariables next4 = iterator4.next();
                                    if (Intrinsics.areEqual(next4.getName(), "DPVAR.PASSWD_TACACS")) {
                                        staticVariables7 = next4;
                                        break;
                                    }
                                } else {
                                    staticVariables7 = null;
                                    break;
                                }
                            }
                            staticVariables8 = staticVariables7;
                        } else {
                            staticVariables8 = null;
                        }
                        if (staticVariables8 != null) {
                            String value4 = staticVariables8.getValue();
                            if (value4 != null) {
                                viewModel.savedText = value4;
                            }
                        }
                        viewModel.terminalScripts = terminalScriptsModel;
                        List<Script> scripts2 = terminalScriptsModel.getScripts();
                        if (scripts2 != null) {
                            // As in kind 0, the first script is taken, with the same outcomes for
                            // an empty list and a null list.
                            script = CollectionsKt.first(scripts2);
                        } else {
                            script = null;
                        }
                        viewModel.script = script;
                        viewModel.startSystemStep = script != null ? script.getScript_start() : null;
                        // moveToNextStep and runNextCommand$default play the roles that
                        // advanceStep and the static call play for kind 0, under the same
                        // null-currentCmd rule.
                        viewModel.moveToNextStep();
                        if (viewModel.currentCmd == null) {
                            TerminalScriptRunner.runNextCommand$default(viewModel, null, 3);
                            break;
                        }
                    }
                } else {
                    // A null binding at the toolbar step throws here, before any runner change.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Kind 2, and any kind other than 0 and 1 that reaches handle, comes here, which
            // requires the target to be a FiberTerminalActivity.
            default:
                if (terminalScriptsModel != null) {
                    String version2 = terminalScriptsModel.getVersion();
                    if (version2 != null) {
                        RouterTerminalBinding routerTerminalBinding3 = ((FiberTerminalActivity) obj).binding;
                        if (routerTerminalBinding3 != null) {
                            ((AppCompatTextView) routerTerminalBinding3.titleView).setText(version2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                FiberTerminalActivity fiberTerminalActivity = (FiberTerminalActivity) obj;
                RouterTerminalBinding routerTerminalBinding4 = fiberTerminalActivity.binding;
                if (routerTerminalBinding4 != null) {
                    ((AppCompatTextView) routerTerminalBinding4.toolbar).setText(str);
                    if (terminalScriptsModel != null) {
                        // getRunner yields this package's TerminalScriptRunner, the class kind 0
                        // uses. The getClass call throws NullPointerException if it returned null.
                        app.provisioning.TerminalScriptRunner viewModel2 = fiberTerminalActivity.getRunner();
                        viewModel2.getClass();
                        // Same lookups again, with the values going to defaultCommand and lastOutput (the secret).
                        List<StaticVariables> static_variables5 = terminalScriptsModel.getStatic_variables();
                        if (static_variables5 != null) {
                            Iterator<StaticVariables> iterator5 = static_variables5.iterator();
                            while (true) {
                                if (iterator5.hasNext()) {
                                    StaticVariables next5 = iterator5.next();
                                    if (Intrinsics.areEqual(next5.getName(), "CMD_DEFAULT_CDIR")) {
                                        staticVariables10 = next5;
                                        break;
                                    }
                                } else {
                                    staticVariables10 = null;
                                    break;
                                }
                            }
                            staticVariables9 = staticVariables10;
                        } else {
                            staticVariables9 = null;
                        }
                        if (staticVariables9 != null) {
                            String value5 = staticVariables9.getValue();
                            if (value5 != null) {
                                viewModel2.defaultCommand = value5;
                            }
                        }
                        List<StaticVariables> static_variables6 = terminalScriptsModel.getStatic_variables();
                        if (static_variables6 != null) {
                            Iterator<StaticVariables> iterator6 = static_variables6.iterator();
                            while (true) {
                                if (iterator6.hasNext()) {
                                    StaticVariables next6 = iterator6.next();
                                    if (Intrinsics.areEqual(next6.getName(), "DPVAR.PASSWD_TACACS")) {
                                        staticVariables11 = next6;
                                        break;
                                    }
                                } else {
                                    staticVariables11 = null;
                                    break;
                                }
                            }
                            staticVariables12 = staticVariables11;
                        } else {
                            staticVariables12 = null;
                        }
                        if (staticVariables12 != null) {
                            String value6 = staticVariables12.getValue();
                            if (value6 != null) {
                                viewModel2.lastOutput = value6;
                            }
                        }
                        // The model is stored even when no script matches the tag below.
                        viewModel2.terminalScripts = terminalScriptsModel;
                        // Unlike kinds 0 and 1, kind 2 picks the first script whose getRede value
                        // equals a fixed network tag. For rede values [a, tag, tag], the second
                        // script is chosen. No match or a null list leaves script and
                        // startSystemStep null, and an empty list is not an error here.
                        List<Script> scripts3 = terminalScriptsModel.getScripts();
                        if (scripts3 != null) {
                            Iterator<Script> iterator7 = scripts3.iterator();
                            while (true) {
                                if (iterator7.hasNext()) {
                                    Script next7 = iterator7.next();
                                    if (Intrinsics.areEqual(next7.getRede(), "legado-vivo1")) {
                                        script4 = next7;
                                        break;
                                    }
                                } else {
                                    script4 = null;
                                    break;
                                }
                            }
                            script3 = script4;
                        } else {
                            script3 = null;
                        }
                        viewModel2.script = script3;
                        viewModel2.startSystemStep = script3 != null ? script3.getScript_start() : null;
                        // advanceScript runs with a script that may be null. A null currentCmd
                        // afterwards again leads to the static runner call with null and 3.
                        viewModel2.advanceScript();
                        if (viewModel2.currentCmd == null) {
                            app.provisioning.TerminalScriptRunner.runCurrentCommandDefault(viewModel2, null, 3);
                            break;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
    }

    /**
     * The casts are not matched to the kind: a non-model first argument or a non-String second
     * argument throws ClassCastException before handle runs. Null arguments pass.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object _param1, Object _param2) {

        switch (this.kind) {

            case 0: {
                handle((TerminalScriptsModel) _param1, (String) _param2);
                return Unit.INSTANCE;

            }

            case 1: {
                handle((TerminalScriptsModel) _param1, (String) _param2);
                return Unit.INSTANCE;

            }

            case 2: {
                handle((TerminalScriptsModel) _param1, (String) _param2);
                return Unit.INSTANCE;

            }

            // Kinds outside 0 to 2 return null rather than Unit, without reading either argument
            // or the target.
            default: {
                // Flow's SafeCollector context check (TerminalScriptsHandlerLibraryKinds): nothing of the app starts it.
                return null;
            }
        }
    }
}
