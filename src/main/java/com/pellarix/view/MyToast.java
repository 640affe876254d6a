/*
 * Shows a short toast as soon as it is constructed, at the gravity given by location with no
 * offset. One constructor shows plain text. The other builds a horizontal layout with the toast
 * background, the message and an image, and keeps the Toast in a field.
 */
package com.pellarix.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.pellarix.R;
import com.pellarix.utils.UiUtils;

public class MyToast {

	private Toast toast;

	public MyToast(Activity activity, String message, int location) {
		toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		toast.setGravity(location, 0, 0);
		toast.show();
	}

	public MyToast(Activity activity, String message, int drawable, int location) {
		toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		toast.setGravity(location, 0, 0);
		// A text toast has no view of its own on newer systems, so the image and the message
		// get a LinearLayout of their own.
		LinearLayout toastView = new LinearLayout(activity);
		TextView text = new TextView(activity);
		text.setText(message);
		toastView.addView(text);
		toast.setView(toastView);
		ImageView imageView = new ImageView(activity);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(UiUtils.dipToPx(activity, 60), UiUtils.dipToPx(activity, 20),
				UiUtils.dipToPx(activity, 60), UiUtils.dipToPx(activity, 20));
		imageView.setLayoutParams(params);
		imageView.setImageResource(drawable);
		toastView.setBackgroundResource(R.drawable.toast_bg);
		// Index 0 puts the image ahead of the text that was already added; its 60 dp side margins
		// and 20 dp top and bottom margins pad it inside the background.
		toastView.addView(imageView, 0);
		toast.show();

	}
}
