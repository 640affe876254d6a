package com.pellarix.http;

import android.app.Activity;
import android.app.Dialog;

import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;

/**
 * What one request needs: the method (a path under the server address), the object posted as
 * JSON, who receives the reply or the error, and the progress dialog to close when it ends.
 */
public class PostJsonHolder<T> {

    private String method;
    private Activity activity;
    private ShowData<T> showData;
    private ErrorCallBack errorCallBack;
    private Dialog dialog;
    private Object object;

    /**
     * The server address: the system property pellarix.server when it is set, else the given
     * default.
     */
    public static String server(String given) {
        return System.getProperty("pellarix.server", given);
    }

    /**
     * The server address joined with the method.
     */
    public String getUrl() {
        return server(HttpService.IP) + getMethod();
    }

    public String getMethod() {
        return method;
    }

    public PostJsonHolder<T> setMethod(String method) {
        this.method = method;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public PostJsonHolder<T> setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ShowData<T> getShowData() {
        return showData;
    }

    public PostJsonHolder<T> setShowData(ShowData<T> showData) {
        this.showData = showData;
        return this;
    }

    public ErrorCallBack getErrorCallBack() {
        return errorCallBack;
    }

    public PostJsonHolder<T> setErrorCallBack(ErrorCallBack errorCallBack) {
        this.errorCallBack = errorCallBack;
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public PostJsonHolder<T> setDialog(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public Object getObject() {
        return object;
    }

    public PostJsonHolder<T> setObject(Object object) {
        this.object = object;
        return this;
    }
}
