/*
 * Shows a single image: createView wraps the layout's ImageView in a MyPhotoView and calls update
 * once; refreshData does nothing.
 */
package com.pellarix.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bm.base.BaseFragment;
import com.pellarix.R;
import com.pellarix.view.MyPhotoView;

public class ImageFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_image;
	}
	@Override
	public void createView(View rootView) {
		ImageView imageView = (ImageView) rootView.findViewById(R.id.fragment_image_photoView);
		MyPhotoView mAttacher = new MyPhotoView(imageView);
		mAttacher.update();
	}

	@Override
	public void refreshData(View rootView) {

	}

}
