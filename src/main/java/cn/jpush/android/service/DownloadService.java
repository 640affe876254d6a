/*
 * An IntentService that reads a cn.jpush.android.data.d object from the intent extra z[2], checks
 * external storage and the object's flags, adds it to the static queue a_3, derives a notification
 * id and an onlyToast choice, and constructs a b with callback e. The four-argument a draws
 * progress into a plain Notification.Builder or, when onCreate found layout ids, into a
 * RemoteViews. access$4700 posts a status notification for states 1 to 3, access$5500 acts on a
 * finished file, and the two-argument a posts the final notification. The static a(Context) drains
 * a_3, passing M-flagged entries to ServiceInterface.a and requeuing the rest.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.util.aa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService extends IntentService {
	/**
	 * Shared by all instances and the static methods: filled in onHandleIntent, drained and partly
	 * refilled by a(Context), tested by a().
	 */
	public static ConcurrentLinkedQueue<cn.jpush.android.data.d> a_3;
	/**
	 * Static, so onCreate creates it only once; the same Bundle goes to every b constructed in
	 * onHandleIntent.
	 */
	private static Bundle b_3;
	/**
	 * l is a layout id set in onCreate; while it is null or not above 0 the progress notification
	 * uses plain title and text. h, i, j and k are view ids in that layout, used for title,
	 * progress bar, icon and percentage.
	 */
	private Integer l = Integer.valueOf(0);
	private Integer h = Integer.valueOf(0);
	private Integer i = Integer.valueOf(0);
	private Integer j = Integer.valueOf(0);
	private Integer k = Integer.valueOf(0);
	Handler m_2 = new f(this);
	NotificationManager c_3;
	cn.jpush.android.data.d d;
	private g e;
	/**
	 * Both are built once per instance and reused, so later progress calls only update the
	 * percentage and bar.
	 */
	private Notification.Builder f_3;
	private RemoteViews g;

	public DownloadService() {
		super(z[1]);
	}

	public static void a(Context context) {
		int before = a_3.size();

		new StringBuilder(z[17]).append(before);

		aa.b();
		ArrayList<cn.jpush.android.data.d> tasks_not_big_network = new ArrayList<cn.jpush.android.data.d>();
		cn.jpush.android.data.d task = null;

		// Each entry is polled once: M-flagged ones go to ServiceInterface.a, the rest are held
		// and offered back after the loop, since offering them inside it would make poll return
		// them again endlessly.
		while ((task = a_3.poll()) != null) {
			if (task.M) {
				new StringBuilder(z[18]).append(task.c);

				aa.b();
				ServiceInterface.a(context, task);
			} else {
				aa.a();
				tasks_not_big_network.add(task);
			}
		}
		for (cn.jpush.android.data.d t : tasks_not_big_network)
			a_3.offer(t);
	}

	final void a(cn.jpush.android.data.d task,
			int notificationId, long totalDownloadSize, long contentLength) {
		// setDefaults(4) is Notification.DEFAULT_LIGHTS, and setOngoing keeps the notification
		// from being swiped away.
		if (this.f_3 == null) {
			this.f_3 = new Notification.Builder(getApplicationContext())
					.setSmallIcon(android.R.drawable.stat_sys_download)
					.setWhen(System.currentTimeMillis()).setDefaults(4)
					.setOngoing(true);
			Intent intent = new Intent();
			PendingIntent pendingIntent = PendingIntent.getActivity(
					getApplicationContext(), notificationId, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			this.f_3.setContentIntent(pendingIntent);
		}
		String contentTitle = task.A;

		String contentText = z[0];
		// Float percent of contentLength; 512 of 2048 gives 25. The first call from onHandleIntent
		// passes 0 and 0, and the text appends a number only when contentLength is above 0.
		int progress = (int) ((float) totalDownloadSize / contentLength * 100.0F);
		if (contentLength > 0L) {
			contentText = new StringBuilder().append(contentText)
					.append(progress).append("").toString();
		}

		if ((this.l == null) || (this.l.intValue() <= 0)) {
			Intent intent = new Intent();
			PendingIntent pendingIntent = PendingIntent.getActivity(
					getApplicationContext(), notificationId, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			this.f_3.setContentTitle(contentTitle)
					.setContentText(contentText)
					.setContentIntent(pendingIntent);
		} else if (this.g == null) {
			// The first update with a custom layout fills title, icon, percentage and bar; the
			// next branch then refreshes only percentage and bar.
			this.g = new RemoteViews(getPackageName(),
					this.l.intValue());
			this.g.setTextViewText(this.h.intValue(),
					contentTitle);
			this.g.setImageViewResource(this.j.intValue(),
					cn.jpush.android.b.b);
			this.g.setTextViewText(this.k.intValue(),
					new StringBuilder().append(progress).append("").toString());
			this.g.setProgressBar(this.i.intValue(), 100,
					progress, false);
			this.f_3.setContent(this.g);
		} else {
			this.g.setTextViewText(this.k.intValue(),
					new StringBuilder().append(progress).append("").toString());
			this.g.setProgressBar(this.i.intValue(), 100,
					progress, false);
			this.f_3.setContent(this.g);
		}

		this.c_3.notify(notificationId,
				this.f_3.getNotification());
	}

	final void a(cn.jpush.android.data.d task, boolean onlyToast) {
		boolean silent = task.c();
		Intent intent = null;
		boolean popup = false;
		// Unless a() holds and onlyToast is false, the intent comes from util.a.a; otherwise it
		// targets PushReceiver with the object, action z[4], B chosen by c(), and popup set.
		if ((!task.a()) || (onlyToast)) {
			intent = cn.jpush.android.util.a.a(getApplicationContext(), task, false);
		} else {
			popup = true;
			intent = new Intent();
			intent.putExtra(z[2], task);
			intent.setClass(getApplicationContext(), PushReceiver.class);

			intent.setAction(z[4]);

			if (task.c())
				task.B = z[5];
			else
				task.B = z[6];
		}

		int notificationId = cn.jpush.android.api.m.a(task, 0);
		Notification notification = cn.jpush.android.api.m.a(
				getApplicationContext(), notificationId, intent, task, silent,
				popup);

		if (notification != null)
			this.c_3.notify(notificationId, notification);
		else
			aa.e();
	}

	static void access$4700(DownloadService service, int notificationId,
			cn.jpush.android.data.d task, int state) {
		// State 0 or e() true posts nothing; states 2 and 3 get flags 4, FLAG_INSISTENT, state 1
		// gets 2, FLAG_ONGOING_EVENT, and any other state returns.
		if (state != 0 && !task.e()) {
			int notificationFlags = 4;
			String contentText;
			if (2 == state) {
				contentText = z[20];
			} else if (3 == state) {
				contentText = z[19];
			} else {
				if (1 != state) {
					return;
				}
				contentText = z[21];
				notificationFlags = 2;
			}
			String contentTitle = task.A;
			Intent intent = new Intent();
			// tapping the notification restarts the download for these states
			if (b.a(state)) {
				intent.setClass(service.getApplicationContext(), DownloadService.class);
				// This mutates the caller's object, so it keeps P at -1 after the call.
				task.P = -1;
				intent.putExtra(z[2], task);
			}
			PendingIntent pendingIntent = PendingIntent.getService(service,
					notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new Notification.Builder(service.getApplicationContext())
					.setContentTitle(contentTitle).setContentText(contentText)
					.setContentIntent(pendingIntent)
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(android.R.drawable.stat_sys_download_done)
					.getNotification();
			notification.flags = notificationFlags;
			service.c_3.notify(notificationId, notification);
		}
	}

	static void access$5500(DownloadService service, cn.jpush.android.data.d task) {
		// With e() true, util.a.a takes over; otherwise the path is ah for a() objects, aa_2 for
		// b() objects, or empty, and an empty path only calls aa.b().
		if (task.e()) {
			cn.jpush.android.util.a.a(service.getApplicationContext(), task);
		} else {
			String filePath;
			if (task.a()) {
				filePath = ((cn.jpush.android.data.j) task).ah;
			} else if (task.b()) {
				filePath = ((cn.jpush.android.data.t) task).aa_2;
			} else {
				filePath = "";
			}
			if (task.a() && !TextUtils.isEmpty(filePath)) {
				cn.jpush.android.data.j apkTask = (cn.jpush.android.data.j) task;
				String detail = apkTask.aa_2 ? apkTask.W : z[8];
				PackageInfo info = null;
				try {
					// 16384 is PackageManager.GET_CONFIGURATIONS; an exception or null result
					// leaves packageName empty, and then a non-empty a_4 is passed to data.c.a
					// instead.
					info = service.getPackageManager().getPackageArchiveInfo(filePath, 16384);
				} catch (Exception e) {
					aa.h();
				}
				String packageName;
				if (info != null) {
					packageName = info.packageName;
				} else {
					packageName = "";
				}
				cn.jpush.android.data.c.a(service, task,
						TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(apkTask.a_4)
								? apkTask.a_4 : packageName, detail);
				// When helpers.b.a holds for Y and Z, the final notification goes out with
				// onlyToast true; otherwise af and ag each add an action, and with neither only
				// aa.b() runs.
				if (cn.jpush.android.helpers.b.a(apkTask.Y, apkTask.Z, service.getApplicationContext())) {
					service.a(task, true);
				} else {
					if (apkTask.af) {
						service.a(task, false);
					}
					if (apkTask.ag) {
						cn.jpush.android.util.a.e(service.getApplicationContext(), filePath);
					}
					if (!apkTask.af && !apkTask.ag) {
						aa.b();
					}
				}
			} else if (task.b() && !TextUtils.isEmpty(filePath)) {
				service.a(task, false);
			} else {
				new StringBuilder(z[7]).append(filePath);
				aa.b();
			}
		}
	}

	public static boolean a() {
		return a_3.size() > 0;
	}

	@Override
	public void onCreate() {
		aa.b();

		super.onCreate();

		this.e = new g(this, getApplicationContext());

		this.c_3 = ((NotificationManager) getSystemService(z[16]));

		if (b_3 == null) {
			b_3 = new Bundle();
		}

		try {
			// Lookups run only while l is 0; an empty map keeps the defaults, a missing key sets
			// the field to null, which the progress method treats like 0 for l, and an exception
			// keeps whatever was set before it.
			if (this.l.intValue() == 0) {
				String[] stringLabel = { z[10] };
				HashMap<String, Integer> layoutMap = cn.jpush.android.api.m
						.a(z[12], stringLabel);
				if (layoutMap.size() > 0) {
					this.l = ((Integer) layoutMap.get(z[10]));
				}

				String[] stringLabel2 = { z[14], z[11],
						z[13], z[9] };

				HashMap<String, Integer> idMap = cn.jpush.android.api.m.a(
						z[15], stringLabel2);
				if (idMap.size() > 0) {
					this.h = ((Integer) idMap
							.get(z[14]));
					this.i = ((Integer) idMap
							.get(z[11]));
					this.j = ((Integer) idMap
							.get(z[13]));
					this.k = ((Integer) idMap
							.get(z[9]));
				}
			}
		} catch (Exception e) {
			aa.h();
		}
	}

	@Override
	public void onDestroy() {
		aa.b();
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		aa.b();
		this.d = ((cn.jpush.android.data.d) intent
				.getSerializableExtra(z[2]));

		if (this.d == null) {
			aa.d();
			return;
		}

		String storageState = Environment.getExternalStorageState();
		// Unless the storage state equals z[3], g gets message 0 and nothing is queued.
		if (!storageState.equals(z[3])) {
			aa.d();
			this.e.sendEmptyMessage(0);
			return;
		}

		if (this.d.N) {
			aa.b();
			return;
		}

		if (this.d.L) {
			cn.jpush.android.helpers.f.a(this.d.c, 1012, null, this);
		}

		// contains uses equals, so a repeated object is queued once.
		if (!a_3.contains(this.d)) {
			a_3.offer(this.d);
		}

		boolean onlyToast = false;
		boolean downloadError = false;
		int notificationId = cn.jpush.android.api.m.a(this.d, 1);
		cn.jpush.android.data.d task = this.d;

		// onlyToast, passed to e, is true for e() objects, for b() objects, and for a() objects
		// whose helpers.b.a check holds; only other a() objects get a 0-of-0 progress notification
		// first.
		if (task.e()) {
			onlyToast = true;
		} else {
			if (task.a()) {
				cn.jpush.android.data.j at = (cn.jpush.android.data.j) task;
				if (!cn.jpush.android.helpers.b.a(at.Y, at.Z, this)) {
					a(task, notificationId, 0L, 0L);
				} else {
					downloadError = true;
				}
			}
			if ((downloadError) || (task.b())) {
				onlyToast = true;
			}
		}

		// 1 is Thread.MIN_PRIORITY, applied to the worker thread IntentService runs this on.
		Thread.currentThread().setPriority(1);
		e callback = new e(this, onlyToast,
				notificationId);
		new b(this, this.d, b_3, callback, 3000);
	}

	/**
	 * Filled by the static initializer before any use, including super(z[1]) in the constructor.
	 */
	static final String[] z;

	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		// strings are stored XOR-masked and unmasked once at class load
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int mask;
				// Masks repeat every five chars: position 7 uses 7 % 5 = 2, mask 120, and XOR with
				// the same mask undoes itself.
				switch (pos % 5) {
				case 0:
					mask = 25;
					break;
				case 1:
					mask = 69;
					break;
				case 2:
					mask = 120;
					break;
				case 3:
					mask = 111;
					break;
				default:
					mask = 74;
					break;
				}
				chars[pos] = (char) (mask ^ chars[pos]);
			}
			decoded[index] = new String(chars).intern();
		}
		z = decoded;
		// Created here so a(Context) and a() work before any instance exists.
		a_3 = new ConcurrentLinkedQueue<cn.jpush.android.data.d>();
	}
}
