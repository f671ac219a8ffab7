/*
 * Inflates the gift layout once in the constructor. showLoadDialog sets the logo from a URI string
 * and shows the dialog, and the caller reaches the text view directly to set its text and click
 * handler.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Window;
import android.widget.TextView;

import com.cyralin.obvazo.ruoai.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows the gift's logo and a text that the caller makes clickable.
 */
public class GifDialog extends Dialog {
    private final SimpleDraweeView mLogo;
    private final TextView mText;

    public GifDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gift);
        mLogo = findViewById(R.id.iv_gift_logo);
        mText = findViewById(R.id.tv_gift);
    }

    public void showLoadDialog(String imageUri) {
        // A null imageUri throws here, since Uri.parse rejects null.
        mLogo.setImageURI(Uri.parse(imageUri));
        show();
    }

    public TextView getTextView() {
        return mText;
    }

    public void dismissdialog() {
        dismiss();
    }
}
