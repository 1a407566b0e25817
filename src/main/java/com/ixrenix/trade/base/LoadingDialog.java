/*
 * Dialog showing a rotating loading view and an optional message, using the progress_dialog
 * layout. Its views are looked up in onCreate, which runs on the first show. The animation starts
 * in onStart and is stopped in dismiss.
 */
package com.ixrenix.trade.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.victor.loading.rotate.RotateLoading;

public class LoadingDialog extends Dialog {


    private RotateLoading loadingView;
    private TextView messageView;
    /**
     * An empty string means the layout's own message text is kept.
     */
    private String message = "";

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        message = "";
    }

    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }


    private void initViews() {
        loadingView = (RotateLoading) findViewById(R.id.loading);
        messageView = (TextView) findViewById(R.id.progress_dialog_message);
        if (!message.equals("")) {
            messageView.setText(message);
        }
    }


    /**
     * Before the dialog is created, messageView is null and the text is dropped; the constructor
     * message is the way to set text ahead of show.
     */
    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        // Requires the dialog to have been created by a show, since loadingView is assigned only
        // in onCreate.
        if (loadingView.isStart()) {
            loadingView.stop();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        // Touches outside the dialog do not close it, but the back key still can, because it stays
        // cancelable.
        this.setCanceledOnTouchOutside(false);

        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadingView.start();
    }
}
