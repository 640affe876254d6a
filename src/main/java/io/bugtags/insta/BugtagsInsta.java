/*
 * Runs as a plugin that shares device data with two kinds of peers. On onStart it starts
 * logcatTailor and opens an outbound client to an address built from a fixed remote URL and the
 * environment params. When that client opens, it sends a device description upstream and starts a
 * local server on localDefaultPort. Each plugin message and logcat line is stored in a history and
 * pushed to every connected local peer, and a timer pushes performance samples every two seconds.
 * A peer that sends the init type gets the device data, both histories and one sample in one
 * reply, and onStop tears all of it down.
 */
package io.bugtags.insta;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import io.bugtags.insta.obfuscated.a;
import io.bugtags.insta.obfuscated.am;
import io.bugtags.insta.obfuscated.at;
import io.bugtags.insta.obfuscated.b;
import io.bugtags.insta.obfuscated.c;
import io.bugtags.insta.obfuscated.e;
import io.bugtags.insta.obfuscated.f;
import io.bugtags.insta.obfuscated.g;
import io.bugtags.insta.obfuscated.i;
import io.bugtags.insta.obfuscated.j;
import io.bugtags.insta.obfuscated.k;
import io.bugtags.insta.obfuscated.l;
import io.bugtags.insta.obfuscated.m;
import io.bugtags.insta.obfuscated.n;
import io.bugtags.insta.obfuscated.p;
import io.bugtags.insta.obfuscated.r;
import io.bugtags.platform.IPlugin;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BugtagsInsta implements b.a, f, g, IPlugin {

    private static final int MSG_CFG_SUBTYPE_NODE_UPDATE_INFO_UP = 1;
    private static final String WS_MSG_TYPE_CFG = "X-HARBORX-MSG-CFG";
    private static final String INSTA_MSG_INIT = "X-BUGTAGS-INSTA-MSG-INIT";
    /**
     * Static, so the port constructor changes the port for every instance, including ones built
     * later with the default constructor. It is read both when the server starts and when the
     * advertised ip:port string is built.
     */
    private static int localDefaultPort = 10223; // default server port

    private final static String remoteDefaultUrl =  "wss://ws.bugtags.com:10223";

    private c webSocketClient;
    private e webSocketServer;

    private l environmentData;
    private l deviceData;

    private Context context;
    private int logLevel = 3;

    /**
     * The add, remove and send paths all synchronize on this instance. The size checks elsewhere
     * read the list without that lock and only decide whether to bother building a message.
     */
    private volatile ArrayList<p> webSockets;
    private b logcatTailor;

    private volatile j<l> historyLogs;
    private volatile j<l> historyConsoleLogs;

    private Timer timer;
    private TimerTask timerTask;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        m.a(this.logLevel);
    }

    public BugtagsInsta() {
        super();
        m.a(this.logLevel);
        this.webSockets = new ArrayList<p>();
        this.logcatTailor = new b();
        // Both histories are filled from construction on, whether or not a peer is connected, so a
        // peer that connects late still receives earlier entries in its init reply.
        this.historyLogs = new j<l>(1000);
        this.historyConsoleLogs = new j<l>(1000);
    }

    public BugtagsInsta(int port) {
        this();
        // this() runs first so the collections exist before the shared static port is overwritten.
        localDefaultPort = port;
    }

    // start insta
    @Override
    public void onStart(Context context, HashMap<String, String> params) {
        m.b("remoteDefaultUrl", remoteDefaultUrl);
        m.b("localDefaultPort", localDefaultPort);

        this.context = context;
        // The "id" key of these params is later reported upstream as the device uuid.
        this.environmentData = l.a(params);
        this.environmentData.put("biz", "insta");
        this.environmentData.put("os", "android");
        this.environmentData.put("ver", "1.0.0");
        this.environmentData.put("insta-ver", "2.1.0");
        this.logcatTailor.a(this);
        this.logcatTailor.start();

        r.DEBUG = false;
        // A failed connect is only printed: logcat lines keep being collected, and no retry is
        // scheduled.
        try {
            this.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void connect() throws URISyntaxException, NoSuchAlgorithmException, KeyManagementException, IOException {
        // Closing any earlier client first means that a repeated connect leaves only one outbound
        // connection.
        if(this.webSocketClient != null) {
            this.webSocketClient.close();
            this.webSocketClient = null;
        }

        HashMap<String, String> params = new HashMap<>();
        // Every environment value is flattened to a string with optString before it goes into the
        // remote address.
        for(Iterator<String> itr = this.environmentData.keys(); itr.hasNext();) {
            String key = itr.next();
            params.put(key, this.environmentData.optString(key));
        }

        String finalRemoteUrl = n.a(remoteDefaultUrl, params);
        URI remoteURI = new URI(finalRemoteUrl);
        this.webSocketClient = new c(this, remoteURI);
        this.webSocketClient.open();
    }

    // stop insta
    @Override
    public void onStop() {
        // Teardown runs in this order: outbound client, local server, timer, then logcat. If the
        // server stop throws, the field stays set, so a later setupServer will not start another
        // server.
        if(this.webSocketClient != null) {
            this.webSocketClient.close();
            this.webSocketClient = null;
        }
        if(this.webSocketServer != null) {
            try {
                this.webSocketServer.stop();
                this.webSocketServer = null;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
        this.logcatTailor.stop();
    }

    // data space
    @Override
    public String pluginIdentifier() {
        return "eor6JhrecTVJbHizJYrTuaRCjCnu7iAa";
    }

    @Override
    public void onReceiveBugtagsMessage(int type, String message) {
        m.b(type, message);

        l log = l.d();
        log.put("type", Integer.valueOf(type));
        log.put("data", message);
        this.historyLogs.add(log);

        // The history entry is stored even when nobody is connected; only building and sending the
        // string is skipped.
        if(this.webSockets.size() > 0) {
            this.send2Sockets(log.toString());
        }
    }

    /**
     * Synchronized with the server open, close and error callbacks, so the list cannot change
     * during the loop. Peers whose send throws are collected and removed after the loop, because
     * removing inside a for-each would throw ConcurrentModificationException.
     */
    private synchronized void send2Sockets(String message) {
        if (this.webSockets.size() > 0) {
            ArrayList<p> failedWS = new ArrayList<>();
            for (p ws : this.webSockets) {
                try {
                    ws.a(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    failedWS.add(ws);
                }
            }
            if (failedWS.size() > 0) {
                this.webSockets.removeAll(failedWS);
            }
        }
    }

    // network space
    @Override
    public void onWebSocketClientOpen(at serverHandshake) {
        // send config
        this.sendConfigData();

        // setup server
        this.setupServer();
    }

    @Override
    public void onWebSocketClientMessage(String message) {
        m.b(message);
    }

    @Override
    public void onWebSocketClientClose(int code, String reason, boolean remote) {
        m.b(code, reason, remote);
    }

    @Override
    public void onWebSocketClientError(Exception ex) {
        m.b(ex);
    }

    private void sendConfigData() {
        a.a(context, new k() {
            @Override
            public void a(Object caller, Object... args) {
                // deviceData is replaced before the args check, so after a read error the init
                // replies carry an empty device object.
                BugtagsInsta.this.deviceData = l.d();

                if(args == null || args.length == 0) {
                    m.d("ReadWifi Error!");
                    return;
                }

                String wifi = (String)args[0];
                String ip = (String)args[1];
                String ipStr = TextUtils.isEmpty(wifi) ? "(null)" : ip;
                // The advertised address is the ip plus the port, for example "IP:10223". When the
                // wifi name is empty, the address becomes "(null):10223" whatever the ip is.
                ipStr = String.format(Locale.getDefault(), "%s:%d", ipStr, Integer.valueOf(localDefaultPort));

                m.b(wifi, ipStr);

                String hostname = i.a("net.hostname", "Android");
                String model = String.format("%s:%s:%s", Build.BRAND, Build.MODEL, i.a("ro.product.cpu.abi", "armeabi"));
                // systemVersion has the form release:SDK-level, for example "9:SDK-28".
                String systemVersion = String.format(Locale.getDefault(), "%s:SDK-%d", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);

                BugtagsInsta.this.deviceData.put("wifi", wifi);
                BugtagsInsta.this.deviceData.put("ip", ipStr);
                BugtagsInsta.this.deviceData.put("host", hostname);
                BugtagsInsta.this.deviceData.put("model", model);
                BugtagsInsta.this.deviceData.put("os", "Android");
                BugtagsInsta.this.deviceData.put("osv", systemVersion);
                BugtagsInsta.this.deviceData.put("uuid", BugtagsInsta.this.environmentData.optString("id"));

                // The upstream message goes out as type X-HARBORX-MSG-CFG with subtype "1" and
                // deviceData as the payload.
                BugtagsInsta.this.sendMessage(WS_MSG_TYPE_CFG, MSG_CFG_SUBTYPE_NODE_UPDATE_INFO_UP, BugtagsInsta.this.deviceData);
            }
        });
    }

    private void setupServer() {
        // The null guard means a second client open, such as after a reconnect, neither starts
        // another server nor restarts the timer.
        if(this.webSocketServer == null) {
            this.webSocketServer = new e(this, localDefaultPort);
            this.webSocketServer.start();

            this.startTimer();
        }
    }

    private void startTimer() {
        // Cancelling the old task and timer first keeps exactly one sampling schedule alive.
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }

        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
        }

        // The task runs once immediately, then every 2000 ms on the Timer's own background thread.
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                // Sampling is skipped entirely while no peer is connected.
                if (BugtagsInsta.this.webSockets.size() == 0)
                    return;

                BugtagsInsta.this.getPerformance(new k() {
                    @Override
                    public void a(Object caller, Object... args) {
                        l performance = (l)args[0];
                        // Periodic samples are wrapped with type 0, while the init reply below
                        // uses type 1000, which lets peers tell the two apart.
                        String data = BugtagsInsta.this.wrapData(performance, 0).toString();
                        BugtagsInsta.this.send2Sockets(data);
                    }
                });
            }
        };
        // each 2s send data
        this.timer.schedule(this.timerTask, 0, 2000);
    }

    // send
    private void sendMessage(String type, int subType, l data) {
        l outData = l.d();
        outData.put("type", type);
        // The subtype is sent as a string, so subtype 1 travels as "1".
        outData.put("subtype", String.valueOf(subType));
        outData.put("payload", data);

        String content = outData.toString();
        m.c(outData);
        this.webSocketClient.a(content);
    }

    // server
    @Override
    public synchronized void onWebSocketServerOpen(p ws, am handshake) {
        m.b(ws, handshake);
        this.webSockets.add(ws);
    }

    @Override
    public synchronized void onWebSocketServerClose(p ws, int code, String reason, boolean remote) {
        m.b(ws, code, reason, remote);
        this.webSockets.remove(ws);
    }

    @Override
    public void onWebSocketServerMessage(final p ws, String message) {
        m.b(message);

        // Only a non-empty message from a known peer whose type is exactly the init type gets a
        // reply; anything else is ignored.
        if(ws == null) {
            return;
        }

        if(TextUtils.isEmpty(message)) {
            return;
        }

        l data = l.c(message);
        if(!data.has("type")) {
            return;
        }

        String type = data.optString("type");
        if(!INSTA_MSG_INIT.equals(type)) {
            return;
        }

        final l out = l.d();
        // The device entry is left out if sendConfigData has not produced deviceData yet.
        if(this.deviceData != null) {
            out.put("device", this.deviceData);
        }

        this.getPerformance(new k() {
            @Override
            public void a(Object caller, Object... args) {
                l performance = (l)args[0];

                // The reply log holds all plugin messages, then all console lines, then one
                // performance entry of type 0.
                l outlogs = l.e();
                for (Iterator it = BugtagsInsta.this.historyLogs.iterator(); it.hasNext();) {
                    l llog = (l)it.next();
                    outlogs.put(llog);
                }
                for (Iterator it = BugtagsInsta.this.historyConsoleLogs.iterator(); it.hasNext();) {
                    l llog = (l)it.next();
                    outlogs.put(llog);
                }
                outlogs.put(BugtagsInsta.this.wrapData(performance, 0));
                out.put("log", outlogs);
                try {
                    // The reply goes only to the peer that asked. A failed send is printed, but
                    // unlike in send2Sockets the peer stays in webSockets.
                    ws.a(BugtagsInsta.this.wrapData(out, 1000).toString());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Three asynchronous reads are chained: each callback starts the next, and all of them write
     * into the same performance object. callbackContext therefore fires only after cpu, fd, td, fm
     * and tm are all set.
     */
    private void getPerformance(final k callbackContext) {
        final l performance = l.d();
        a.a(new k() {
            @Override
            public void a(Object caller, Object... args) {
                float cpu = (Float)args[0];
                // The first value is scaled by 100, so 0.25 is stored as 25.0.
                cpu *= 100;
                performance.put("cpu", Float.valueOf(cpu));

                a.b(new k() {
                    @Override
                    public void a(Object caller, Object... args) {
                        performance.put("fd", args[0]);
                        performance.put("td", args[1]);

                        a.b(BugtagsInsta.this.context, new k() {
                            @Override
                            public void a(Object caller, Object... args) {
                                performance.put("fm", args[0]);
                                performance.put("tm", args[1]);

                                m.b(performance);

                                if (callbackContext != null) {
                                    callbackContext.a(null, performance);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public synchronized void onWebSocketServerError(p ws, Exception ex) {
        m.d(ws, ex);
        // A peer that reports an error is dropped, so later broadcasts skip it.
        this.webSockets.remove(ws);
    }

    private l wrapData(l data, int type) {
        // Every entry sent to peers has the shape {data, type}, matching the history entries built
        // for messages and logcat lines.
        l out = l.d();
        out.put("data", data);
        out.put("type", Integer.valueOf(type));
        return out;
    }

    // logcat
    @Override
    public void onLogcatLineFeed(String line) {
        if(line == null) {
            return;
        }

        l log = l.d();
        // Console lines are tagged with type 3 so that peers can separate them from the numbered
        // plugin message types.
        log.put("type", Integer.valueOf(3));
        log.put("data", line);

        if(this.webSockets.size() > 0) {
            this.send2Sockets(log.toString());
        }
        // Unlike onReceiveBugtagsMessage, the line is sent before it is stored, which has no
        // visible effect because the history is only read for init replies.
        this.historyConsoleLogs.add(log);
    }
}
