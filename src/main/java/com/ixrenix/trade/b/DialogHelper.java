/*
 * Builds and shows a centered hint dialog from the dialog_hint layout, with a title, an optional
 * message and two buttons. Button taps go to ConfirmClickListener and CancelClickListener, and a
 * cancel goes to DialogCancelListener. All three forward to the caller's DialogCallback, or to a
 * DismissCallback on cancel when one is given. The click type passed in decides whether a button
 * tap closes the dialog by itself.
 */
package com.ixrenix.trade.b;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixrenix.trade.R;

public class DialogHelper {

    /**
     * Sets the window gravity and the two cancel flags, then attaches the content view last.
     */
    private static void setupWindow(Dialog dialog, View view, int position,
                                    boolean cancelOnTouchOutSide, boolean cancelable) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = position;
        window.setAttributes(layoutParams);
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutSide);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
    }


    /**
     * Shorter form with no DismissCallback, so a cancel reports onNegative to dialogCallback.
     */
    public static void showDialog(Context context, String title, String negative,
                                  String positive, String info, int clickType,
                                  DialogCallback dialogCallback) {
        showDialog(context, title, negative, positive, info,
                clickType, dialogCallback, null);
    }


    public static void showDialog(Context context, String title, String negative,
                                  String positive, String info, int clickType,
                                  DialogCallback dialogCallback, DismissCallback dismissCallback) {
        Dialog dialog = new Dialog(context, R.style.hint_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        TextView titleView = (TextView) view.findViewById(R.id.tv_hint);
        View line = view.findViewById(R.id.tv_content_layout);
        TextView contextView = (TextView) view.findViewById(R.id.tv_content);
        Button positiveButton = (Button) view.findViewById(R.id.btn_confirm);
        Button negativeButton = (Button) view.findViewById(R.id.btn_cancel);

        titleView.setText(title);
        // An empty or null message hides the whole content area instead of showing a blank text
        // line.
        if (!TextUtils.isEmpty(info)) {
            line.setVisibility(View.VISIBLE);
            contextView.setText(info);
        } else {
            line.setVisibility(View.GONE);
        }

        // An empty or null button label keeps whatever text the layout defines for that button.
        if (!TextUtils.isEmpty(negative)) {
            negativeButton.setText(negative);
        }

        if (!TextUtils.isEmpty(positive)) {
            positiveButton.setText(positive);
        }
        // With clickType 1 each button dismisses the dialog before calling back; any other value
        // leaves dismissal to the callback.
        positiveButton.setOnClickListener(new ConfirmClickListener(clickType, dialog, dialogCallback));
        negativeButton.setOnClickListener(new CancelClickListener(clickType, dialog, dialogCallback));
        dialog.setOnCancelListener(new DialogCancelListener(dismissCallback, dialogCallback));

        // The dialog is centered and cannot be closed by touching outside it, but it stays
        // cancelable, so the back key reaches DialogCancelListener.
        setupWindow(dialog, view, Gravity.CENTER, false, true);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // showing a dialog
        dialog.show();
    }
}
