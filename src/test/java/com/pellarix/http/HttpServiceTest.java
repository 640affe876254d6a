/*
 * Logs in through HttpService.userLogin with credentials the backend refuses, then checks that the
 * refusal still reaches the ShowData callback as a bean carrying the server's message, and that
 * the dialog the call opened ends up closed.
 */
package com.pellarix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.bm.base.interfaces.ShowData;
import com.pellarix.PellaRixTestBase;
import com.pellarix.http.bean.UserLoginBean;
import com.pellarix.http.postbean.UserLoginPostBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A request that the backend refuses, as HttpService sends it.
 */
public class HttpServiceTest extends PellaRixTestBase {

    @Test
    public void refusedRequestReachesShowDataWithItsMessageAndClosesDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element array: the anonymous callback can only capture final locals, so it writes
        // the reply into this slot.
        final UserLoginBean[] reply = new UserLoginBean[1];
        HttpService.userLogin(activity, new ShowData<UserLoginBean>() {
            @Override
            public void showData(UserLoginBean t) {
                reply[0] = t;
            }
        }, new UserLoginPostBean(PHONE, "654321", "1"));
        // Taken right after the call, so it is the dialog userLogin showed; it is checked once the
        // reply has arrived.
        Dialog dialog = ShadowDialog.getLatestDialog();
        await();
        assertFalse(reply[0].isSuccess());
        assertEquals("密码错误", reply[0].getMsg());
        assertFalse(dialog.isShowing());
    }
}
