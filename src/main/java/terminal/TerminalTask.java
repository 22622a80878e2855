package terminal;

import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import dialogs.OptionsDialog;

import app.dispatch2.DispatchRunnable;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yj.k_2;

/**
 * Kind 0 dismisses the options dialog. Kind 1 sends an empty command whose reply is ignored. Any
 * other kind drains responseBuffer to the listeners.
 */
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
        bf.a_2.n(thisRef, "this$0");
        ((OptionsDialog) thisRef.optionsDialog.getValue()).dismiss();
        return;
      case 1:
        BaseTerminalActivity thisRef2 = this.terminal;
        bf.a_2.n(thisRef2, "this$0");
        thisRef2.sendCommand("", NoOpStringCallback.INSTANCE);
        return;
      default:
        BaseTerminalActivity terminalActivity = this.terminal;
        bf.a_2.n(terminalActivity, "this$0");
        // Lines other than the echoed command count as device output
        boolean z = false;
        for (String response :
            (List<String>) k_2.f1(terminalActivity.responseBuffer, new String[] {"\r"})) {
          String str = terminalActivity.lastCommand;
          // With lastCommand null or empty, no piece counts as output. The buffer is then cleared
          // without reaching any listener.
          if (str != null && str.length() != 0) {
            String str2 = terminalActivity.lastCommand;
            bf.a_2.k(str2);
            if (!response.equals(str2)
                && !k_2.Q0(k_2.q1(response).toString())) {
              String data = k_2.q1(response).toString();
              // The cast limits the drain branch to FiberTerminalActivity. Any other subclass
              // fails here once a non-echo piece appears.
              FiberTerminalActivity fiberTerminalActivity = (FiberTerminalActivity) terminalActivity;
              bf.a_2.n(data, "data");
              if (data.length() > 0) {
                fiberTerminalActivity.runOnUiThread(
                    new DispatchRunnable(fiberTerminalActivity, 24, data));
              }
              z = true;
            }
          }
        }
        // Listeners get every piece, the echoed command included, not only those that set z.
        // onResponse gets the whole buffer after the per-piece callbacks.
        if (z) {
          for (String response2 :
              (List<String>) k_2.f1(terminalActivity.responseBuffer, new String[] {"\r"})) {
            terminalActivity.getViewModel().addResponse(k_2.q1(response2).toString());
            Function1 function1 = terminalActivity.onResponseLine;
            if (function1 != null) {
              function1.invoke(k_2.q1(response2).toString());
            }
          }
          Function1 function12 = terminalActivity.onResponse;
          if (function12 != null) {
            function12.invoke(k_2.q1(terminalActivity.responseBuffer).toString());
          }
        }
        // Cleared on every run, delivered or not, so a buffer is handled at most once.
        terminalActivity.responseBuffer = "";
        return;
    }
  }
}
