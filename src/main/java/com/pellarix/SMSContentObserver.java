/*
 * Counts the rows in the sent-SMS box each time observed content changes, and while a share is in
 * progress signals the handler once that count rises above the count stored before the share. It
 * shares state with PellaRixApp only through the static shareIndex and smsIndex. Nothing happens
 * unless shareIndex is true and smsIndex holds the earlier count, and a rise is reported at most
 * once per registration.
 */
package com.pellarix;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * 短信分享的观察者：短信库变化时，若在短信分享中（PellaRixApp.shareIndex）且发件箱的条数
 * 比分享前（PellaRixApp.smsIndex）多，说明短信已发出，给 Handler 发 MSG_OUTBOXCONTENT，
 * 结束这次分享并注销自己
 */
public class SMSContentObserver extends ContentObserver {

    /**
     * Handler 收到的消息：短信已发出
     */
    public static final int MSG_OUTBOXCONTENT = 2;

    private Context context;

    private Handler handler;

    /**
     * @param handler 接收消息的 Handler，变化也在它的线程上处理
     */
    public SMSContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (!PellaRixApp.shareIndex) {
            return;
        }
        // Only the row count is used, so the sort order does not affect the result.
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/sent"), null, null, null, "date desc");
        // When the query yields no cursor, the change is ignored and the share stays open.
        if (cursor == null) {
            return;
        }
        int count = cursor.getCount();
        cursor.close();
        // Example: with smsIndex 10 and 11 sent rows, the observer stores 11 as the new baseline
        // and reports; with 10 rows, it waits for the next change.
        if (count > PellaRixApp.smsIndex) {
            // One message is reported once: later changes find shareIndex false.
            PellaRixApp.shareIndex = false;
            PellaRixApp.smsIndex = count;
            // Unregistering before sending the message means no later change reaches this
            // observer.
            context.getContentResolver().unregisterContentObserver(this);
            handler.sendEmptyMessage(MSG_OUTBOXCONTENT);
        }
    }
}
