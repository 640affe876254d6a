/*
 * Wraps PhotoViewAttacher touch handling so that an IllegalArgumentException thrown while handling
 * a touch is printed and the touch is reported as not handled.
 */
package com.pellarix.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MyPhotoView extends PhotoViewAttacher{
	public MyPhotoView(ImageView imageView) {
		super(imageView);
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		boolean handled = false;
		try{
			handled = super.onTouch(v, ev);
		}catch (IllegalArgumentException e){
			e.printStackTrace();
		}
		return handled;
	}
}
