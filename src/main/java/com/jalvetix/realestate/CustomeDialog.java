/*
 * Builds a titleless modal dialog from the alert_dialog_error layout, puts the given text in its
 * message view and closes it from its OK button.
 */
package com.jalvetix.realestate;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;

public class CustomeDialog {
	/**
	 * Shows msg in the centre of the screen with an OK button that closes it.
	 */
	public static void dispDialogCenter(Context ctx, String msg) {
		final Dialog Alert_Dialog = new Dialog(ctx);
		// Must come before setContentView, because Android refuses window feature requests once
		// content has been added.
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_error);
		TextView textview = (TextView) Alert_Dialog.findViewById(R.id.txtMessage);
		textview.setText(msg);
		Button button_ok = (Button) Alert_Dialog.findViewById(R.id.ok);
		button_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Alert_Dialog.cancel();
			}
		});
		Alert_Dialog.show();
	}
}
