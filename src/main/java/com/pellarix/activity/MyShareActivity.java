/*
 * Shows the user's three most recent share rewards and lets them share a promotional text to
 * WeChat (friends or moments), QQ, Sina Weibo or SMS. setData asks HttpService for the share list
 * and fills up to three fixed rows of date, channel label and points. When a platform share
 * completes, a channel code ("1" WeChat, "2" QQ, "3" Weibo, "4" SMS) goes first to
 * getShareCountList and then, only on success, to addShare, after which the share list is
 * reloaded. SMS sharing reports back indirectly: an SMSContentObserver registered on the SMS
 * provider holds mHandler, and a MSG_OUTBOXCONTENT message on that handler starts the same
 * two-step recording through upDateMsg.
 */
package com.pellarix.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.SMSContentObserver;
import com.pellarix.UserData;
import com.pellarix.PellaRixApp;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddShareBean;
import com.pellarix.http.bean.GetsharecountlistBean;
import com.pellarix.http.bean.SecondGetuserdevicelistBean;
import com.pellarix.http.postbean.AddSharePostBean;
import com.pellarix.http.postbean.GetsharecountlistPostBean;
import com.pellarix.http.postbean.SecondGetuserdevicelistPostBean;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.IOSActionSheetDialog;

import java.util.HashMap;

public class MyShareActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * 推荐1
	 */
	private TextView referrerOne;
	/**
	 * 推荐2
	 */
	private TextView referrerTwo;
	/**
	 * 推荐3
	 */
	private TextView referrerThree;

	/**
	 * 类型1
	 */
	private TextView referrerOneType;
	/**
	 * 类型2
	 */
	private TextView referrerTwoType;
	/**
	 * 类型3
	 */
	private TextView referrerThreeType;

	/**
	 * 积分1
	 */
	private TextView referrerOnePoint;
	/**
	 * 积分2
	 */
	private TextView referrerTwoPoint;
	/**
	 * 积分3
	 */
	private TextView referrerThreePoint;

	/**
	 * 显示积分情况
	 */
	private TextView mark;

	/**
	 * The only message code mHandler reacts to; sendMsg hands the handler to SMSContentObserver,
	 * so a message with this value is what runs upDateMsg after an SMS share.
	 */
	private static final int MSG_OUTBOXCONTENT = 2;

	/**
	 * Runs on the thread that creates the activity, so upDateMsg and the toasts and view updates
	 * it leads to happen there; messages with any other what value are ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_OUTBOXCONTENT:
				upDateMsg();
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Only one observer is kept registered at a time: sendMsg unregisters the previous one before
	 * replacing it, and onDestroy unregisters whatever is left.
	 */
	private SMSContentObserver smsContentObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialised before any ShareSDK.getPlatform call made by the share methods
		// below.
		ShareSDK.initSDK(this);
		setContentView(R.layout.activity_my_share);

		// Views must be bound before setData, whose callback writes into these TextViews.
		initFindView();

		setTitle(R.string.my_share);

		setData();

	}

	/**
	 * Binds the three result rows and the points label, and routes the two buttons and the four
	 * channel tiles to onClick.
	 */
	private void initFindView() {
		referrerOne = (TextView) findViewById(R.id.referrer_one);
		referrerTwo = (TextView) findViewById(R.id.referrer_two);
		referrerThree = (TextView) findViewById(R.id.referrer_three);

		referrerOneType = (TextView) findViewById(R.id.referrer_one_type);
		referrerTwoType = (TextView) findViewById(R.id.referrer_two_type);
		referrerThreeType = (TextView) findViewById(R.id.referrer_three_type);

		referrerOnePoint = (TextView) findViewById(R.id.referrer_one_point);
		referrerTwoPoint = (TextView) findViewById(R.id.referrer_two_point);
		referrerThreePoint = (TextView) findViewById(R.id.referrer_three_point);

		mark = (TextView) findViewById(R.id.mark_tv);
		findViewById(R.id.btn_detail).setOnClickListener(this);
		findViewById(R.id.btn_exchange).setOnClickListener(this);
		findViewById(R.id.rl_sina).setOnClickListener(this);
		findViewById(R.id.rl_qq).setOnClickListener(this);
		findViewById(R.id.rl_note).setOnClickListener(this);
		findViewById(R.id.rl_weixin).setOnClickListener(this);
	}

	/**
	 * Re-reading the points on every resume means a balance changed on another screen, such as the
	 * exchange screen, shows when the user comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mark.setText("我的积分  "
				+ UserData.getInstance().getIntegralnum(this));
	}

	/**
	 * Loads the share list with the stored token and maps its first three entries onto rows one to
	 * three by index; a row is only written and made visible, never hidden, so a refresh that
	 * returns fewer entries leaves rows from an earlier load showing their old text.
	 */
	private void setData() {
		HttpService.getUserShareList(this,
				new ShowData<SecondGetuserdevicelistBean>() {

					@Override
					public void showData(SecondGetuserdevicelistBean data) {
						// A null or empty list leaves every row unchanged; on failure the server
						// message is shown as a toast instead.
						if (data.isSuccess()) {
							if (data.getData() == null
									|| data.getData().size() == 0) {
							} else if (data.getData().size() == 1) {
								referrerOne.setText(data.getData().get(0)
										.getCreatetime());
								// TYPE is matched against the same codes the share methods send:
								// "1" WeChat, "2" QQ, "3" Weibo; any other value, including "4",
								// is labelled as an SMS share.
								if (data.getData().get(0).getTYPE()
										.equals("1")) {
									referrerOneType.setText("微信分享");
								} else if (data.getData().get(0).getTYPE()
										.equals("2")) {
									referrerOneType.setText("QQ分享");
								} else if (data.getData().get(0).getTYPE()
										.equals("3")) {
									referrerOneType.setText("微博分享");
								} else {
									referrerOneType.setText("短信分享");
								}
								// Points are prefixed with "+", so a score of 10 is shown as
								// "+10".
								referrerOnePoint.setText("+"
										+ data.getData().get(0).getScore());
								referrerOne.setVisibility(View.VISIBLE);
								referrerOneType.setVisibility(View.VISIBLE);
								referrerOnePoint.setVisibility(View.VISIBLE);
							} else if (data.getData().size() == 2) {
								if (data.getData().get(0).getTYPE()
										.equals("1")) {
									referrerOneType.setText("微信分享");
								} else if (data.getData().get(0).getTYPE()
										.equals("2")) {
									referrerOneType.setText("QQ分享");
								} else if (data.getData().get(0).getTYPE()
										.equals("3")) {
									referrerOneType.setText("微博分享");
								} else {
									referrerOneType.setText("短信分享");
								}
								referrerOne.setText(data.getData().get(0)
										.getCreatetime());
								referrerOnePoint.setText("+"
										+ data.getData().get(0).getScore());
								referrerOne.setVisibility(View.VISIBLE);
								referrerOneType.setVisibility(View.VISIBLE);
								referrerOnePoint.setVisibility(View.VISIBLE);
								if (data.getData().get(1).getTYPE()
										.equals("1")) {
									referrerTwoType.setText("微信分享");
								} else if (data.getData().get(1).getTYPE()
										.equals("2")) {
									referrerTwoType.setText("QQ分享");
								} else if (data.getData().get(1).getTYPE()
										.equals("3")) {
									referrerTwoType.setText("微博分享");
								} else {
									referrerTwoType.setText("短信分享");
								}
								referrerTwo.setText(data.getData().get(1)
										.getCreatetime());
								referrerTwoPoint.setText("+"
										+ data.getData().get(1).getScore());
								referrerTwo.setVisibility(View.VISIBLE);
								referrerTwoType.setVisibility(View.VISIBLE);
								referrerTwoPoint.setVisibility(View.VISIBLE);
								Log.e("ssssssssssss", referrerTwoType.getText()
										.toString());
							} else if (data.getData().size() >= 3) {
								if (data.getData().get(0).getTYPE()
										.equals("1")) {
									referrerOneType.setText("微信分享");
								} else if (data.getData().get(0).getTYPE()
										.equals("2")) {
									referrerOneType.setText("QQ分享");
								} else if (data.getData().get(0).getTYPE()
										.equals("3")) {
									referrerOneType.setText("微博分享");
								} else {
									referrerOneType.setText("短信分享");
								}
								referrerOne.setText(data.getData().get(0)
										.getCreatetime());
								referrerOnePoint.setText("+"
										+ data.getData().get(0).getScore());
								referrerOne.setVisibility(View.VISIBLE);
								referrerOneType.setVisibility(View.VISIBLE);
								referrerOnePoint.setVisibility(View.VISIBLE);
								if (data.getData().get(1).getTYPE()
										.equals("1")) {
									referrerTwoType.setText("微信分享");
								} else if (data.getData().get(1).getTYPE()
										.equals("2")) {
									referrerTwoType.setText("QQ分享");
								} else if (data.getData().get(1).getTYPE()
										.equals("3")) {
									referrerTwoType.setText("微博分享");
								} else {
									referrerTwoType.setText("短信分享");
								}
								referrerTwo.setText(data.getData().get(1)
										.getCreatetime());
								referrerTwoPoint.setText("+"
										+ data.getData().get(1).getScore());
								referrerTwo.setVisibility(View.VISIBLE);
								referrerTwoType.setVisibility(View.VISIBLE);
								referrerTwoPoint.setVisibility(View.VISIBLE);
								if (data.getData().get(2).getTYPE()
										.equals("1")) {
									referrerThreeType.setText("微信分享");
								} else if (data.getData().get(2).getTYPE()
										.equals("2")) {
									referrerThreeType.setText("QQ分享");
								} else if (data.getData().get(2).getTYPE()
										.equals("3")) {
									referrerThreeType.setText("微博分享");
								} else {
									referrerThreeType.setText("短信分享");
								}
								referrerThree.setText(data.getData().get(2)
										.getCreatetime());
								referrerThreePoint.setText("+"
										+ data.getData().get(2).getScore());
								referrerThree.setVisibility(View.VISIBLE);
								referrerThreeType.setVisibility(View.VISIBLE);
								referrerThreePoint.setVisibility(View.VISIBLE);
							}
						} else {
							Toast.makeText(MyShareActivity.this,
									data.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new SecondGetuserdevicelistPostBean(UserData
						.getToken(this)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exchange:
			// Sets the shared pointIndex to 0 before opening the exchange screen; onDestroy puts
			// it back to -1.
			PellaRixApp.pointIndex = 0;
			goToNextActivity(IntegralExchangeActivity.class);
			break;
		case R.id.btn_detail:
			Intent intent = new Intent(MyShareActivity.this,
					RecommendDetailActivity.class);
			startActivity(intent);
			break;
		// WeChat offers a second choice between moments and a friend chat, so the tile opens an
		// action sheet instead of sharing at once.
		case R.id.rl_weixin:
			IOSActionSheetDialog builder = new IOSActionSheetDialog(
					MyShareActivity.this).builder();
			// The sheet can be closed with back but not by tapping outside it.
			builder.setCancelable(true);
			builder.setCanceledOnTouchOutside(false);
			builder.addSheetItem("分享到朋友圈",
					IOSActionSheetDialog.SheetItemColor.Black,
					new IOSActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							shareWeiXinMoment();
						}
					})
					.addSheetItem("分享到好友",
							IOSActionSheetDialog.SheetItemColor.Black,
							new IOSActionSheetDialog.OnSheetItemClickListener() {

								@Override
								public void onClick(int which) {
									shareWeiXin();
								}
							}).show();
			break;
		case R.id.rl_qq:
			shareQQ();
			break;
		case R.id.rl_sina:
			shareWeiBo();
			break;
		case R.id.rl_note:
			// The SMS path marks the share on the application class and stores the current number
			// of sent messages before the compose screen opens, so smsIndex reflects the sent box
			// as it was before this share.
			PellaRixApp.shareIndex = true;
			// 接收发件箱的Uri
			Uri outSMSUri = Uri.parse("content://sms/sent");
			// 获得ContentResolver对象
			ContentResolver resolver = getContentResolver();
			// 查询发件箱数据
			final Cursor c = resolver.query(outSMSUri, null, null, null,
					"date desc");
			// The count is taken and the cursor closed straight away; only the number is kept, in
			// PellaRixApp.smsIndex.
			PellaRixApp.smsIndex = c.getCount();
			c.close();
			sendMsg();
			break;
		default:
			break;
		}
	}

	/**
	 * Records an SMS share with channel code "4": the count query must succeed before addShare is
	 * called, and after addShare returns, PayUtil.getInfo runs and the list is reloaded whether or
	 * not addShare succeeded, with its message toasted only on failure.
	 */
	private void upDateMsg() {
		HttpService.getShareCountList(this,
				new ShowData<GetsharecountlistBean>() {

					@Override
					public void showData(GetsharecountlistBean data) {
						if (data.isSuccess()) {
							HttpService.addShare(MyShareActivity.this,
									new ShowData<AddShareBean>() {
										@Override
										public void showData(
												AddShareBean data) {
											PayUtil.getInfo(MyShareActivity.this);
											setData();
											if (!data.isSuccess()) {
												Toast.makeText(
														MyShareActivity.this,
														data.getMsg(),
														Toast.LENGTH_SHORT)
														.show();
											}
										}
									}, new AddSharePostBean("4", UserData
											.getToken(MyShareActivity.this)));
						} else {
							Toast.makeText(MyShareActivity.this, data.getMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new GetsharecountlistPostBean("4", UserData
						.getToken(this)));
	}

	/** 调用短信接口发短信 */
	private void sendMsg() {
		// Unregistering first keeps repeated taps from stacking observers, each of which would
		// post to mHandler and record the share again.
		if (smsContentObserver != null) {
			getContentResolver().unregisterContentObserver(smsContentObserver);
		}
		// 设置或加载指定内容观察者
		smsContentObserver = new SMSContentObserver(MyShareActivity.this,
				mHandler);// 参数：第二个构造参数为接受message的Handler对象.
		// The observer is registered before the compose screen starts, so changes to the SMS
		// provider made while the user sends are seen.
		registerContentObservers(); // 注册指定内容观察者

		// An empty smsto: address opens the SMS app with only the body filled in, leaving the
		// recipient to the user.
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
				smsToUri);
		intent.putExtra(
				"sms_body",
				"油加加是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。");
		startActivity(intent);
	}

	private void registerContentObservers() {
		Uri smsUri = Uri.parse("content://sms/"); // 指定观察指定URI路径的内容.
		getContentResolver().registerContentObserver(smsUri, true,
				smsContentObserver);
	}

	/**
	 * Shares a titled web page card with text, image and link to WeChat moments; reporting only
	 * happens in onComplete, so an error is just logged and a cancel does nothing.
	 */
	private void shareWeiXinMoment() {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle("加油就找油加加！");
		sp.setText("油加加是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。");
		sp.setImageUrl("http://203.0.113.10/sharedLogo/logo.png");
		sp.setUrl("http://www.share-site.example");
		// getPlatform relies on the initSDK call made in onCreate.
		Platform wechat = ShareSDK.getPlatform(this, WechatMoments.NAME);
		wechat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				Log.wtf("wwwwwwww", throwable.getMessage() + "|"
						+ throwable.getLocalizedMessage());
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {

				// Both server calls use code "1", the same code sent for a friend share, so
				// setData labels either kind as a WeChat share.
				HttpService.getShareCountList(MyShareActivity.this,
						new ShowData<GetsharecountlistBean>() {

							@Override
							public void showData(GetsharecountlistBean data) {
								if (data.isSuccess()) {
									HttpService.addShare(MyShareActivity.this,
											new ShowData<AddShareBean>() {
												@Override
												public void showData(
														AddShareBean data) {
													// After the share is stored, PayUtil.getInfo is
													// called and setData reloads the rows so the new
													// entry appears at once.
													PayUtil.getInfo(MyShareActivity.this);
													setData();
													if (!data.isSuccess()) {
														Toast.makeText(
																MyShareActivity.this,
																data.getMsg(),
																Toast.LENGTH_SHORT)
																.show();
													}
												}
											},
											new AddSharePostBean("1",
													UserData.getToken(MyShareActivity.this)));
								} else {
									// If the count query fails, addShare is never called and only
									// the server's message is shown.
									Toast.makeText(MyShareActivity.this,
											data.getMsg(), Toast.LENGTH_SHORT)
											.show();
								}
							}
						}, new GetsharecountlistPostBean("1", UserData
								.getToken(MyShareActivity.this)));

			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
		// 执行图文分享
		wechat.share(sp);
	}

	/**
	 * Same card and the same "1" reporting as shareWeiXinMoment, but sent to a WeChat chat through
	 * the Wechat platform instead of the moments feed.
	 */
	private void shareWeiXin() {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle("加油就找油加加！");
		sp.setText("油加加是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。");
		sp.setImageUrl("http://203.0.113.10/sharedLogo/logo.png");
		sp.setUrl("http://www.share-site.example");
		Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
		wechat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				Log.wtf("wwwwwwww", throwable.getMessage() + "|"
						+ throwable.getLocalizedMessage());
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {

				HttpService.getShareCountList(MyShareActivity.this,
						new ShowData<GetsharecountlistBean>() {

							@Override
							public void showData(GetsharecountlistBean data) {
								if (data.isSuccess()) {
									HttpService.addShare(MyShareActivity.this,
											new ShowData<AddShareBean>() {
												@Override
												public void showData(
														AddShareBean data) {
													PayUtil.getInfo(MyShareActivity.this);
													setData();
													if (!data.isSuccess()) {
														Toast.makeText(
																MyShareActivity.this,
																data.getMsg(),
																Toast.LENGTH_SHORT)
																.show();
													}
												}
											},
											new AddSharePostBean("1",
													UserData.getToken(MyShareActivity.this)));
								} else {
									Toast.makeText(MyShareActivity.this,
											data.getMsg(), Toast.LENGTH_SHORT)
											.show();
								}
							}
						}, new GetsharecountlistPostBean("1", UserData
								.getToken(MyShareActivity.this)));

			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
		// 执行图文分享
		wechat.share(sp);
	}

	/**
	 * Shares a plain text through ShareSDK's ShortMessage platform and, on completion, reports it
	 * with code "4", the same as the observer-driven path in upDateMsg; nothing in the click
	 * handler calls it.
	 */
	private void shareMsg() {
		ShortMessage.ShareParams sp = new ShortMessage.ShareParams();
		sp.setText("测试的分享内容");

		Platform msg = ShareSDK.getPlatform(this, ShortMessage.NAME);
		msg.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {
				// The same two-step recording as the other channels: the count query, then
				// addShare only on its success, then a refresh of the list.
				HttpService.getShareCountList(MyShareActivity.this,
						new ShowData<GetsharecountlistBean>() {

							@Override
							public void showData(GetsharecountlistBean data) {
								if (data.isSuccess()) {
									HttpService.addShare(MyShareActivity.this,
											new ShowData<AddShareBean>() {
												@Override
												public void showData(
														AddShareBean data) {
													PayUtil.getInfo(MyShareActivity.this);
													setData();
													if (!data.isSuccess()) {
														Toast.makeText(
																MyShareActivity.this,
																data.getMsg(),
																Toast.LENGTH_SHORT)
																.show();
													}
												}
											}, new AddSharePostBean("4", UserData
											.getToken(MyShareActivity.this)));
								} else {
									Toast.makeText(MyShareActivity.this,
											data.getMsg(), Toast.LENGTH_SHORT)
											.show();
								}
							}
						}, new GetsharecountlistPostBean("4", UserData
								.getToken(MyShareActivity.this)));
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
		// 执行图文分享
		msg.share(sp);
	}

	/**
	 * Sends the card through the QQ platform with a title link, site name and site URL; completion
	 * is reported with code "2", the code setData shows as a QQ share.
	 */
	private void shareQQ() {
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle("加油就找油加加！");
		sp.setTitleUrl("http://www.share-site.example"); // 标题的超链接
		sp.setText("油加加是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。");
		sp.setImageUrl("http://203.0.113.10/sharedLogo/logo.png");
		sp.setSite("发布分享的网站名称");
		sp.setSiteUrl("发布分享网站的地址");

		Platform qzone = ShareSDK.getPlatform(this, QQ.NAME);
		qzone.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {
				// Errors and cancels are silent here; only a completed share reaches the server.
				HttpService.getShareCountList(MyShareActivity.this,
						new ShowData<GetsharecountlistBean>() {

							@Override
							public void showData(GetsharecountlistBean data) {
								if (data.isSuccess()) {
									HttpService.addShare(MyShareActivity.this,
											new ShowData<AddShareBean>() {
												@Override
												public void showData(
														AddShareBean data) {
													PayUtil.getInfo(MyShareActivity.this);
													setData();
													if (!data.isSuccess()) {
														Toast.makeText(
																MyShareActivity.this,
																data.getMsg(),
																Toast.LENGTH_SHORT)
																.show();
													}
												}
											}, new AddSharePostBean("2", UserData
											.getToken(MyShareActivity.this)));
								} else {
									Toast.makeText(MyShareActivity.this,
											data.getMsg(), Toast.LENGTH_SHORT)
											.show();
								}
							}
						}, new GetsharecountlistPostBean("2", UserData
								.getToken(MyShareActivity.this)));
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
		// 执行图文分享
		qzone.share(sp);
	}

	/**
	 * Same parameters and flow as shareQQ but on the Sina Weibo platform, reported with code "3",
	 * which setData labels as a Weibo share.
	 */
	private void shareWeiBo() {
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setTitle("加油就找油加加！");
		sp.setTitleUrl("http://www.share-site.example"); // 标题的超链接
		sp.setText("油加加是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。");
		sp.setImageUrl("http://203.0.113.10/sharedLogo/logo.png");
		sp.setSite("发布分享的网站名称");
		sp.setSiteUrl("发布分享网站的地址");
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		weibo.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {
				// The list refresh inside addShare's callback is what brings the new Weibo entry
				// into the first row.
				HttpService.getShareCountList(MyShareActivity.this,
						new ShowData<GetsharecountlistBean>() {

							@Override
							public void showData(GetsharecountlistBean data) {
								if (data.isSuccess()) {
									HttpService.addShare(MyShareActivity.this,
											new ShowData<AddShareBean>() {
												@Override
												public void showData(
														AddShareBean data) {
													PayUtil.getInfo(MyShareActivity.this);
													setData();
													if (!data.isSuccess()) {
														Toast.makeText(
																MyShareActivity.this,
																data.getMsg(),
																Toast.LENGTH_SHORT)
																.show();
													}
												}
											}, new AddSharePostBean("3", UserData
											.getToken(MyShareActivity.this)));
								} else {
									Toast.makeText(MyShareActivity.this,
											data.getMsg(), Toast.LENGTH_SHORT)
											.show();
								}
							}
						}, new GetsharecountlistPostBean("3", UserData
								.getToken(MyShareActivity.this)));
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
		// 执行图文分享
		weibo.share(sp);
	}

	/**
	 * Teardown order: unregister the observer so it stops posting, clear pending handler messages
	 * so upDateMsg cannot run on a destroyed activity, then reset the shared pointIndex.
	 */
	@Override
	protected void onDestroy() {
		if (smsContentObserver != null) {
			getContentResolver().unregisterContentObserver(smsContentObserver);
		}
		// Passing null removes every pending message and callback on this handler, including any
		// queued MSG_OUTBOXCONTENT.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
		// pointIndex is reset to -1 after super.onDestroy, undoing the 0 set when the exchange
		// button was used.
		PellaRixApp.pointIndex = -1;
	}
}
