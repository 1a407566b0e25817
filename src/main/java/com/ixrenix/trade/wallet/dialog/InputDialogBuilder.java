/*
 * Builds an InputDialog from a layout. It inflates the view, sizes the window to the screen width,
 * wires the amount and password fields and two labels into the dialog, and sets their hints and
 * input types. The confirm button shows the text given to setPositiveButton, and its clicks go
 * through ButtonClickListener only if a listener was given too; with no text the button is hidden.
 * Call setPositiveButton before create, since create reads those values only once.
 */
package com.ixrenix.trade.wallet.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.wallet.model.WalletStore;

public class InputDialogBuilder {

  private Context context;
  private String buttonText;
  private String message;
  DialogInterface.OnClickListener positiveListener;

  public InputDialogBuilder(Context context) {
    this.context = context;
  }

  public InputDialog create() {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // set the confirm dialog
    final InputDialog dialog = new InputDialog(context, R.style.Dialog);
    View layout = inflater.inflate(R.layout.input_dialog_layout, null);
    dialog.addContentView(layout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams params = dialogWindow.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    // Only the width is changed, so the window spans the full display width while the theme keeps
    // control of the height.
    params.width = (int) (width);
    dialogWindow.setAttributes(params);

    dialog.amountInput = (EditText) layout.findViewById(R.id.coin_address_text);
    dialog.passwordInput = (EditText) layout.findViewById(R.id.password_text);
    dialog.titleView = (TextView) layout.findViewById(R.id.desc);
    dialog.hintView = (TextView) layout.findViewById(R.id.third_cell);

    dialog.titleView.setHint(context.getResources().getString(R.string.password_hint));
    dialog.hintView.setHint(context.getResources().getString(R.string.coin_rate_hint));
    // TYPE_CLASS_NUMBER alone accepts digits only, with no decimal point or sign.
    dialog.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    // The hint is a label string followed by the shared wallet rate with four decimals and a fixed
    // suffix, so a rate of 0.5 shows as 0.5000.
    dialog.amountInput.setHint(String.format("%s%.4fMTC", context.getResources().getString(R.string.virtual_coin_amount), WalletStore.getInstance().getWalletInfo().getRate()));

    // Combining the text class with the password variation masks the typed characters.
    dialog.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    dialog.passwordInput.setHint("");

    // set the confirm button
    if (this.buttonText != null) {
      ((Button) layout.findViewById(R.id.buttonUnSet)).setText(this.buttonText);

      if (positiveListener != null) {
        ((Button) layout.findViewById(R.id.buttonUnSet)).setOnClickListener(new ButtonClickListener(InputDialogBuilder.this, dialog));
      }
    } else {

      layout.findViewById(R.id.buttonUnSet).setVisibility(View.GONE);
    }
    if (this.message != null) {

    }

    dialog.setContentView(layout);
    return dialog;
  }

  /**
   * Stores the button text and listener for create. A null text hides the button, and a null
   * listener leaves it without a click handler.
   */
  public InputDialogBuilder setPositiveButton(final String listener,final DialogInterface.OnClickListener listener1) {
    this.buttonText = listener;
    this.positiveListener = listener1;
    return this;
  }
}
