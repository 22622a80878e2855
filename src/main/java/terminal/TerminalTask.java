/*
 * Runnable actions on a BaseTerminalActivity, selected by kind. Kind 0 dismisses the options
 * dialog, and kind 1 sends an empty command whose reply NoOpStringCallback ignores. Any other kind
 * flushes responseBuffer: it splits the buffer on carriage returns and posts each line that is not
 * the echoed lastCommand to the UI thread. If any such line exists, it feeds every line to the
 * runner and the callbacks, and the buffer is cleared either way.
 */
package terminal;

import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dispatch2.DispatchRunnable;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class TerminalTask implements Runnable {
  public final int kind;
  public final BaseTerminalActivity terminal;

  public TerminalTask(BaseTerminalActivity baseTerminalActivity, int i) {
    this.kind = i;
    this.terminal = baseTerminalActivity;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        BaseTerminalActivity thisRef = this.terminal;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "this$0");
        ((BottomSheetDialog) thisRef.optionsDialog.getValue()).dismiss();
        return;
      case 1:
        BaseTerminalActivity thisRef2 = this.terminal;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef2, "this$0");
        thisRef2.sendCommand("", NoOpStringCallback.INSTANCE);
        return;
      default:
        BaseTerminalActivity terminalActivity = this.terminal;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
        // Lines other than the echoed command count as device output
        boolean z = false;
        // Only "\r" splits, so "\n" stays inside a line. For buffer "show\r\nOK\r" and lastCommand
        // "show", the lines are "show", "\nOK" and "". Only "\nOK" differs from the command and
        // trims to non-blank, so "OK" is posted.
        for (String response :
            kotlin.text.StringsKt.split(terminalActivity.responseBuffer, new String[] {"\r"}, false, 0)) {
          String str = terminalActivity.lastCommand;
          // When lastCommand is null or empty no line counts, so the buffer is cleared without
          // reaching the runner or the callbacks.
          if (str != null && str.length() != 0) {
            String str2 = terminalActivity.lastCommand;
            kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
            if (!response.equals(str2)
                && !StringsKt.isBlank(StringsKt.trim(response).toString())) {
              String data = StringsKt.trim(response).toString();
              // This path requires a FiberTerminalActivity, and each qualifying line is posted
              // separately through DispatchRunnable.
              FiberTerminalActivity fiberTerminalActivity = (FiberTerminalActivity) terminalActivity;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
              if (data.length() > 0) {
                fiberTerminalActivity.runOnUiThread(
                    new DispatchRunnable(fiberTerminalActivity, 24, data));
              }
              z = true;
            }
          }
        }
        if (z) {
          // This second pass does not filter, so the echoed command and blank lines also reach the
          // runner and onResponseLine, trimmed.
          for (String response2 :
              kotlin.text.StringsKt.split(terminalActivity.responseBuffer, new String[] {"\r"}, false, 0)) {
            terminalActivity.getRunner().processTerminalData(StringsKt.trim(response2).toString());
            Function1 function1 = terminalActivity.onResponseLine;
            if (function1 != null) {
              function1.invoke(StringsKt.trim(response2).toString());
            }
          }
          Function1 function12 = terminalActivity.onResponse;
          if (function12 != null) {
            function12.invoke(StringsKt.trim(terminalActivity.responseBuffer).toString());
          }
        }
        terminalActivity.responseBuffer = "";
        return;
    }
  }
}
