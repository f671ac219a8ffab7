/*
 * Shows the version text and two buttons. Both buttons close the dialog, and only the update
 * button then calls back. getCancelButton lets a caller reach the cancel button directly.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyralin.obvazo.ruoai.R;

/**
 * Offers a new version: its description, an update button and a cancel button.
 */
public class UpdateDialog extends Dialog {
    private final TextView mContent;
    private final Button mCancel;
    private UpdateDialogCallBack mUpdateDialogCallBack;

    public UpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        mContent = findViewById(R.id.tv_update_content);
        mCancel = findViewById(R.id.btn_update_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone before onUpdate runs; without a callback
                // set, this throws after the dismiss.
                dismiss();
                mUpdateDialogCallBack.onUpdate();
            }
        });
    }

    /**
     * Sets the description, then shows; calling it again on a shown dialog just replaces the text.
     */
    public void showDialog(String desc) {
        mContent.setText(desc);
        show();
    }

    public Button getCancelButton() {
        return mCancel;
    }

    public void setUpdateDialogCallBack(UpdateDialogCallBack callBack) {
        mUpdateDialogCallBack = callBack;
    }

    public interface UpdateDialogCallBack {
        void onUpdate();
    }
}
