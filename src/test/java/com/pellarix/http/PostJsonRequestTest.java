/*
 * Sends a PostJsonRequest to a loopback port nobody listens on and checks that the failure reaches
 * the ErrorCallBack with code -1, that ShowData is never called and that the dialog is dismissed.
 * The server base comes from the pellarix.server system property, which the test sets and then
 * clears.
 */
package com.pellarix.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.bm.base.volley.HttpConnect;
import com.bm.base.widget.ProgressDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A request as HttpService sends one, to a server that cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class PostJsonRequestTest {

    /** A reply shaped like the app's beans. */
    public static class Reply {
        boolean success;
        String msg;
    }

    @Test
    public void unreachableServerReachesErrorCallBackAndClosesDialog() throws Exception {
        // Binding to port 0 picks a free port; closing the socket at once leaves nothing
        // listening, so the connection is refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("pellarix.server", "http://127.0.0.1:" + port + "/gate/");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            final int[] code = {0};
            Dialog dialog = new ProgressDialog(activity);
            PostJsonHolder<Reply> h = new PostJsonHolder<Reply>();
            h.setMethod("app/user/getUserInfo").setActivity(activity).setDialog(dialog).setShowData(new ShowData<Reply>() {
                @Override
                public void showData(Reply reply) {
                    fail("a reply from a closed port");
                }
            }).setErrorCallBack(new ErrorCallBack() {
                @Override
                public void onError(int c) {
                    code[0] = c;
                }
            }).setObject(new Reply());
            // The URL is the property's base with the method appended, e.g. base ending in
            // "/gate/" plus "app/user/getUserInfo".
            assertEquals("http://127.0.0.1:" + port + "/gate/app/user/getUserInfo", h.getUrl());
            dialog.show();
            HttpConnect.getInstance().add(new PostJsonRequest<Reply>(h, Reply.class));

            // Code 0 means no error yet; the loop waits at most 10 s.
            long end = System.currentTimeMillis() + 10000;
            while (code[0] == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                // Runs the main looper's queued tasks, where the callbacks are delivered, between
                // sleeps that give the network thread time.
                shadowOf(getMainLooper()).idle();
            }
            assertEquals(-1, code[0]);
            assertFalse(dialog.isShowing());
        } finally {
            // Cleared so later tests fall back to the default server.
            System.clearProperty("pellarix.server");
        }
    }
}
