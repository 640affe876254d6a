package com.pellarix.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.bm.base.ToastTools;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * Posts the holder's object as JSON and parses the reply into T. On the main thread it then
 * closes the holder's dialog and hands the reply to showData, or a failure to the ErrorCallBack
 * (a toast when the holder has none).
 */
public class PostJsonRequest<T> extends JsonRequest<T> {

    private static final Gson GSON = new Gson();

    private final PostJsonHolder<T> holder;
    private final Class<T> clazz;

    public PostJsonRequest(PostJsonHolder<T> holder, Class<T> clazz) {
        super(Method.POST, holder.getUrl(), GSON.toJson(holder.getObject()), null, null);
        this.holder = holder;
        this.clazz = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(GSON.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        dismissDialog();
        holder.getShowData().showData(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        dismissDialog();
        if (holder.getErrorCallBack() != null) {
            holder.getErrorCallBack().onError(error.networkResponse == null ? -1 : error.networkResponse.statusCode);
        } else if (holder.getActivity() != null) {
            ToastTools.show(holder.getActivity(), "网络连接失败");
        }
    }

    private void dismissDialog() {
        if (holder.getDialog() != null) {
            holder.getDialog().dismiss();
        }
    }
}
