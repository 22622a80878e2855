/*
 * Dialog button handler on the splash screen. For the given apk tag it takes a child of the stored
 * reference through g, calls c on that child, and hands the result a ResultObserver that wraps a
 * SplashActionLambda. The two indexes build the same chain and differ only in the indexes passed
 * on. As those classes are written, both paths end in the lambda's openUrl, which opens the value
 * it receives as a URL.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import br.com.fenvedor.magictool.features.splashscreen.SplashScreenActivity;

import ma.k_2;
import ma.s_2;

import yc.d_2;

public final class ApkTagClickListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    public final String apkTag;
    public final d_2 databaseReference;
    public final int index;

    public ApkTagClickListener(d_2 databaseRef, String str, SplashScreenActivity splashScreenActivity, int i) {
        this.index = i;
        this.databaseReference = databaseRef;
        this.apkTag = str;
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button argument from the dialog is not consulted; only the index fixed at
        // construction chooses the branch.
        int action = this.index;
        d_2 databaseRef = this.databaseReference;
        String str = this.apkTag;
        SplashScreenActivity splashScreenActivity = this.activity;
        switch (action) {
            case 0:
                bf.a_2.n(databaseRef, "$databaseReference");
                bf.a_2.n(str, "$currentApkTag");
                bf.a_2.n(splashScreenActivity, "this$0");
                d_2 child = databaseRef.g(str);
                s_2 task = child.c();
                // Lambda index 0 with observer index 2 here, against 1 and 1 below. Every observer
                // index forwards to its callback, and lambda indexes 0 and 1 both call openUrl, so
                // the two paths end the same way.
                SplashActionLambda splashActionLambda = new SplashActionLambda(splashScreenActivity, 0);
                ResultObserver resultObserver = new ResultObserver(2, splashActionLambda);
                task.getClass();
                task.c(k_2.a, resultObserver);
                return;
            default:
                bf.a_2.n(databaseRef, "$databaseReference");
                bf.a_2.n(str, "$currentApkTag");
                bf.a_2.n(splashScreenActivity, "this$0");
                d_2 child2 = databaseRef.g(str);
                s_2 task2 = child2.c();
                SplashActionLambda splashActionLambda2 = new SplashActionLambda(splashScreenActivity, 1);
                ResultObserver resultObserver2 = new ResultObserver(1, splashActionLambda2);
                task2.getClass();
                task2.c(k_2.a, resultObserver2);
                return;
        }
    }
}
