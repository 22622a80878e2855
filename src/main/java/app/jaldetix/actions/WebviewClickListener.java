/*
 * Handles clicks on the FUST web view screen, with the action chosen by the id given at
 * construction. Id 0 renders the whole web view into a bitmap at its unconstrained measured size,
 * shows it in the binding's ttImg view and writes it to a file in the app's private "imageDir"
 * directory. Any other id finishes the activity. Both parts of id 0 need the activity's binding;
 * if it is null, Kotlin's uninitialized-property exception is thrown.
 */
package app.jaldetix.actions;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import br.com.fenvedor.magictool.features.fust.FustWebviewActivity;

import app.location.HashUtils;
import app.ui.binding.MultiStateBinding;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WebviewClickListener implements View.OnClickListener {
    /**
     * Id 0 is the capture action; any other value closes the screen.
     */
    public final int id;
    public final FustWebviewActivity activity;

    public WebviewClickListener(FustWebviewActivity fustWebviewActivity, int i) {
        this.id = i;
        this.activity = fustWebviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        FustWebviewActivity fustWebviewActivity = this.activity;
        switch (i) {
            case 0:
                MultiStateBinding multiStateBinding = fustWebviewActivity.binding;
                if (multiStateBinding != null) {
                    View view2 = multiStateBinding.webview;
                    // UNSPECIFIED specs let the web view report its full content size rather than
                    // the on-screen size, and the layout at (0,0) applies that size before
                    // drawing.
                    view2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    view2.layout(0, 0, view2.getMeasuredWidth(), view2.getMeasuredHeight());
                    view2.setDrawingCacheEnabled(true);
                    view2.buildDrawingCache();
                    // ARGB_8888 uses 4 bytes per pixel; a 1080×5000 capture takes about 21.6 MB,
                    // so the memory cost grows with page height.
                    Bitmap createBitmap = Bitmap.createBitmap(view2.getMeasuredWidth(), view2.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint = new Paint();
                    canvas.drawBitmap(createBitmap, 0.0f, (float) createBitmap.getHeight(), paint);
                    // The web view draws itself into the bitmap through this canvas.
                    view2.draw(canvas);
                    String buildPattern = HashUtils.buildPattern("1111111111111111111111=", canvas.getWidth());
                    System.out.println(buildPattern);
                    System.out.println("22222222222222222222222=" + canvas.getHeight());
                    // The binding is read a second time before the bitmap is shown; either null
                    // read throws the same exception.
                    MultiStateBinding multiStateBinding2 = fustWebviewActivity.binding;
                    if (multiStateBinding2 != null) {
                        ImageView imageView = multiStateBinding2.ttImg;
                        imageView.setImageBitmap(createBitmap);
                        // MODE_PRIVATE keeps the directory readable by this app only; getDir
                        // creates it when it is missing.
                        File dir = new ContextWrapper(fustWebviewActivity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
                        File file = new File(dir, "profile.jpg");
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // Quality 100 is passed; for PNG the compression is lossless and this
                            // value has no effect, so the file holds PNG bytes even though its
                            // name ends in ".jpg".
                            createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } catch (Exception e) {
                            // A failed open or write is printed and not rethrown, so the image
                            // view is still updated and the method goes on to log the directory
                            // path.
                            e.printStackTrace();
                        } finally {
                            try {
                                // The stream stays null when the constructor fails, so close runs
                                // only on a stream that was opened.
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        String absolutePath = dir.getAbsolutePath();
                        Log.e("DEU RUIM", absolutePath);
                        return;
                    } else {
                        // throwUninitializedPropertyAccessException always throws; the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Any id other than 0 closes the web view screen.
                fustWebviewActivity.finish();
                return;
        }
    }
}
