/*
 * Uploads a profile picture in the background and then links it to the user's account.
 * doInBackground sends the stream as a multipart POST through uploadFilePOST, which returns the
 * response body or null. onPostExecute runs on the main thread and parses that body into the bean
 * field. If the upload succeeded, it sends a second request with the token and the returned image
 * name. Only when that second request succeeds does it show the picture and save the full URL
 * locally.
 */
package com.pellarix.thread;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.PostJsonHolder;
import com.pellarix.http.bean.UpdatePasswordBean;
import com.pellarix.http.bean.UploadBean;
import com.pellarix.http.postbean.UpdatePasswordPostBean2;
import com.pellarix.view.CircleImageView;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The Integer arguments are never read; the String result is the raw JSON body, or null when the
 * upload did not return one.
 */
public class UploadingPicAsynTask extends AsyncTask<Integer, Integer, String> {
	private Activity activity;
	private CircleImageView portraitImageView;
	private InputStream is;
	/**
	 * Set in onPostExecute and read later by the updateUser callback, so it must outlive that
	 * method as a field.
	 */
	private UploadBean bean;

	public UploadingPicAsynTask(Activity activity, CircleImageView portraitImageView, InputStream is) {
		super();
		this.activity = activity;
		this.portraitImageView = portraitImageView;
		this.is = is;
	}

	@Override
	protected String doInBackground(Integer... params) {
		// Consumes the stream given to the constructor; uploadFilePOST closes it, so the task
		// cannot resend the same stream.
		return uploadFilePOST(is);
	}

	@Override
	protected void onPostExecute(String strResult) {
		super.onPostExecute(strResult);
		// Null comes from uploadFilePOST on a non-200 status or on any exception.
		if (strResult != null) {
			Gson gson = new Gson();
			bean = gson.fromJson(strResult, UploadBean.class);
			if (bean.isSuccess()) {

				// The server only returns the stored image name, so a second request attaches that
				// name to the user before anything changes on screen.
				HttpService.updateUser(activity, new ShowData<UpdatePasswordBean>() {

					@Override
					public void showData(UpdatePasswordBean t) {
						if (t.isSuccess()) {
							// The full address is site plus image from the first data entry; for
							// example, site "s/" and image "a.jpg" give "s/a.jpg".
							ImageLoader.getInstance().displayImage(bean.getData().get(0).getSite() + bean.getData().get(0).getImage(), portraitImageView);
                            
						    //修改用户本地头像地址
						    UserData.getInstance().setHeadurl(activity, bean.getData().get(0).getSite() + bean.getData().get(0).getImage());
						    
							Log.e("uploadFilePOST:", "头像更新成功");
						} else {
							ToastTools.show(activity, t.getMsg());
						}
					}
				}, new UpdatePasswordPostBean2(UserData.getToken(activity),bean.getData().get(0).getImage()));

			} else {
				Log.e("uploadFilePOST:", "头像更新失败");
			}
		} else {
			Log.e("uploadFilePOST:", "strResult null ");
		}
	}

	public String uploadFilePOST(InputStream is)
	{
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// The upload path is appended to whatever base PostJsonHolder.server returns for the given
		// default.
		HttpPost httpRequest = new HttpPost(PostJsonHolder.server("http://203.0.113.1/gate/") + "app/user/upload");
		HttpResponse httpResponse;
		try {
			MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
			// The part name is "imagefile" and the file name is always "UserHead.jpg", whatever
			// the stream holds.
			multipartEntityBuilder.addBinaryBody("imagefile", is, ContentType.create("image/*"), "UserHead.jpg");
			HttpEntity httpEntity = multipartEntityBuilder.build();
			httpRequest.setEntity(httpEntity);
			httpResponse = httpClient.execute(httpRequest);
			// Only status 200 reads the body; any other code logs and falls through to return
			// null.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				Log.e("uploadFilePOST:", strResult);
				return strResult;
			} else {
				Log.e("uploadFilePOST:", " error ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block runs on success, error and exception alike, releasing the client
			// and closing the stream every time.
			httpClient.getConnectionManager().shutdown();
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
