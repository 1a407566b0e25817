/*
 * Builds a full-width password input dialog with optional positive and negative buttons. Callers
 * set button texts and listeners through the chained setters, then call create, which reads those
 * fields at that moment. A button whose text is null is hidden. A button with text but no listener
 * is shown but does nothing when tapped. Clicks go through PositiveButtonListener or
 * NegativeButtonListener, which call the stored DialogInterface listener with this dialog.
 */
package com.ixrenix.trade.hallcoin.dialog;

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

import com.ixrenix.trade.R;

public class DialogBuilder{

	private Context context;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	private String positiveText,negativeText;
	/**
	 * The context must be an Activity, because create casts it to read the screen size.
	 */
	public DialogBuilder(Context context){
		this.context = context;
	}

	public InputDialog create(){
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		InputDialog inputDialog = new InputDialog(context,R.style.dialog_custom);
		View layout = inflater.inflate(R.layout.layout_inputdialog, null);
		// The inflated layout is added and later set as the content view. The buttons and input
		// are looked up on this same layout object.
		inputDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = inputDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The default display's metrics give the screen width in pixels, which becomes the dialog
        // window's width.
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        int screenWidth = d.widthPixels;
        int screenHeight = d.heightPixels;
        lp.width = screenWidth ;
        dialogWindow.setAttributes(lp);

        inputDialog.input = (EditText) layout.findViewById(R.id.input_box);
        // Combining TYPE_CLASS_TEXT with the password variation masks the typed characters.
        inputDialog.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputDialog.input.setHint(context.getResources().getString(R.string.password_6_20));

		// Text and listener are checked separately. Text alone shows a button, and only text plus
		// listener attaches a click handler.
		if(positiveText!=null){
			((Button) layout.findViewById(R.id.positiveButton))
			.setText(positiveText);
			if(positiveListener!=null)
			((Button) layout.findViewById(R.id.positiveButton))
			.setOnClickListener(new PositiveButtonListener(this,inputDialog));
		}else{
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		if(negativeText!=null){
			((Button) layout.findViewById(R.id.negativeButton))
			.setText(negativeText);
			if(negativeListener!=null)
			((Button) layout.findViewById(R.id.negativeButton))
			.setOnClickListener(new NegativeButtonListener(this,inputDialog));
		}else{
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		inputDialog.setContentView(layout);
		return inputDialog;
	}

	/**
	 * Returns this so calls can be chained before create; calling it after create has no effect on
	 * that dialog.
	 */
	public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener){
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener){
		negativeText = text;
		negativeListener = listener;
		return this;
	}

}
