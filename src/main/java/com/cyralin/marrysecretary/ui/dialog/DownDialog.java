/*
 * Callers pass each progress value to showDialog. After the background button is pressed, the flag
 * keeps later calls from showing the dialog again, and the callback is told at that moment.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyralin.obvazo.ruoai.R;

/**
 * Shows the download progress in percent. Its background button hides it for good: from then on
 * the progress goes to the notification alone.
 */
public class DownDialog extends Dialog {
    private final TextView mProgress;
    private DownDialogCallBack mDownDialogCallBack;
    private boolean mBackground;

    public DownDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_down);
        // Not cancelable, so back presses and outside taps leave it open.
        setCancelable(false);
        mProgress = findViewById(R.id.tv_down_progress);
        findViewById(R.id.btn_down_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackground = true;
                hide();
                // setDownDialogCallBack must have been called before the button is pressed, or
                // this line throws.
                mDownDialogCallBack.backgroundUpdate();
            }
        });
    }

    public void showDialog(int progress) {
        // The text updates on every call; show() is skipped once mBackground is set, and repeated
        // show() on a visible dialog changes nothing.
        mProgress.setText("正在下载 " + progress + "%");
        if (!mBackground) {
            show();
        }
    }

    public void setDownDialogCallBack(DownDialogCallBack callBack) {
        mDownDialogCallBack = callBack;
    }

    public interface DownDialogCallBack {
        void backgroundUpdate();
    }
}
