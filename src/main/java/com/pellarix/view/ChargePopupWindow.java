/*
 * Builds a full-width popup that lists ChargeData entries through a ChargeAdapter, with a cancel
 * button that closes it. The constructor does all of the setup in order: it configures the window,
 * inflates the layout and wires the button. Then it hands the list, this window and the caller's
 * LinearLayout to the adapter, so the adapter holds a reference to this window and to that layout.
 */
package com.pellarix.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pellarix.CallBack;
import com.pellarix.R;
import com.pellarix.adapter.ChargeAdapter;
import com.pellarix.data.ChargeData;

import java.util.List;

public class ChargePopupWindow extends PopupWindow implements OnClickListener {

	private View rootView;
	private Context context;
	private List<ChargeData> list;
	private Button cancelButton;
	private ListView listView;
	private ChargeAdapter adapter;
	private ChargePopupWindow instance;
	private LinearLayout linearLayout;
	
	private CallBack callBack;

	public ChargePopupWindow(Context context, List<ChargeData> list,LinearLayout linearLayout) {
		super(context);
		this.context=context;
		this.list=list;
		this.linearLayout=linearLayout;
		// Must be assigned before initData, which passes instance to the adapter; if it came
		// later, the adapter would receive null.
		this.instance=this;
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// An empty background drawable lets the outside-touchable setting dismiss the window when
		// the user touches outside it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setAnimationStyle(R.style.timepopwindow_anim_style);
		rootView = LayoutInflater.from(context).inflate(R.layout.popup_window, null);
		cancelButton = (Button) rootView.findViewById(R.id.popup_window_button);
		cancelButton.setOnClickListener(this);
		// listView has to be looked up before initData sets its adapter.
		listView=(ListView)rootView.findViewById(R.id.popup_window_list);
		initData();
		callBack=new CallBack() {
			@Override
			public void CallBack() {
				ChargePopupWindow.this.dismiss();
			}
		};
		setContentView(rootView);
	}

	/**
	 * 进行消失处理
	 */
	public void dismissPPW() {
		this.dismiss();
	}

	/**
	 * 为列表设置适配器
	 */
	private void initData() {
		adapter=new ChargeAdapter(context, list, instance,linearLayout);
		listView.setAdapter(adapter);
	}

	/**
	 * 点击取消按钮关闭弹窗
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}

}
