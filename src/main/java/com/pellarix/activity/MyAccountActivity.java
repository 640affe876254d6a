/*
 * Shows the signed-in user's profile from UserData and lets each row change one part of it. Name,
 * phone and age are edited in other activities started with request code 0, and their new values
 * come back through onActivityResult, matched by result code rather than request code. The avatar
 * comes from the camera (request CAMERA) or a cropping media picker (request REQUEST_MEDIA). It is
 * re-encoded to PNG bytes and passed with headImage to UploadingPicAsynTask. Checking a sex radio
 * stores the choice in UserData, and changeSex then sends it to the server with the stored name
 * and age.
 */
package com.pellarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.UpdatePasswordBean;
import com.pellarix.http.postbean.UpdatePasswordPostBean;
import com.pellarix.listener.MyAccountExitListener;
import com.pellarix.thread.UploadingPicAsynTask;
import com.pellarix.utils.BitmapUtils;
import com.pellarix.utils.ImageLoader;
import com.pellarix.view.CircleImageView;
import com.pellarix.view.IOSActionSheetDialog;
import com.pellarix.view.IOSDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * 我的账户页面
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private CircleImageView headImage;
    private TextView nameText;
    private TextView phoneText;
    private TextView ageText;
    private RadioButton menRadio;
    private RadioButton womenRadio;

    /**
     * Reused by each onClick branch that opens another screen; it holds only the most recent
     * Intent.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        setTitle(R.string.my_account_title);
        // initWidget must run first, because initData writes into the text and radio fields that
        // it looks up.
        initWidget();
        initData();
    }

    /**
     * 初始加载数据
     */
    private void initData() {
        nameText.setText(UserData.getInstance().getName(this));
        phoneText.setText(UserData.getInstance().getPhone(this));
        ageText.setText(UserData.getInstance().getAge(this));
        // Stored sex codes: 1 checks the men radio and 2 checks the women radio; 0 or any other
        // value leaves both unchecked.
        if (UserData.getInstance().getSex(this) != 0) {
            if (UserData.getInstance().getSex(this) == 1) {
                menRadio.setChecked(true);
            } else if (UserData.getInstance().getSex(this) == 2) {
                womenRadio.setChecked(true);
            }
        }
        // The listener is attached only after the stored sex has been applied, so the setChecked
        // calls above do not reach onCheckedChanged and send no update to the server.
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.activity_my_account_sex);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        headImage = (CircleImageView) findViewById(R.id.activity_my_account_head_image);
        // The avatar is loaded from the stored head URL as soon as the view is found; later upload
        // tasks are given this same headImage view.
        ImageLoader.displayImage(UserData.getInstance().getHeadurl(this), headImage);
        nameText = (TextView) findViewById(R.id.activity_my_account_name_text);
        phoneText = (TextView) findViewById(R.id.activity_my_account_phone_text);
        ageText = (TextView) findViewById(R.id.activity_my_account_age_text);
        menRadio = (RadioButton) findViewById(R.id.activity_my_account_men);
        womenRadio = (RadioButton) findViewById(R.id.activity_my_account_women);
        findViewById(R.id.activity_my_account_head).setOnClickListener(this);
        findViewById(R.id.activity_my_account_name).setOnClickListener(this);
        findViewById(R.id.activity_my_account_phone).setOnClickListener(this);
        findViewById(R.id.activity_my_account_password).setOnClickListener(this);
        findViewById(R.id.activity_my_account_age).setOnClickListener(this);
        findViewById(R.id.activity_my_account_treaty).setOnClickListener(this);
        findViewById(R.id.activity_my_account_exit).setOnClickListener(this);
    }

    /**
     * Filled only when the media picker returns, and each item in it is uploaded separately.
     */
    private List<MediaItem> mMediaSelectedList;
    /**
     * onActivityResult uses these request codes to tell picker results from camera results; the
     * edit screens use 0 and are recognised by result code instead.
     */
    private int REQUEST_MEDIA = 100;
    private int CAMERA = 2;

    //从相册中获取Pic
    private void getPicFromPhoto() {
        // A random long as the file name gives each crop a new file in the app's external Pictures
        // directory, for example 734829137.jpg, or a negative name such as -5120.jpg.
        File output = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                new Random().nextLong() + ".jpg");
        MediaOptions.Builder builder = new MediaOptions.Builder();
        // The picker crops to a fixed aspect ratio and writes the crop into output, which
        // onActivityResult later reads back through getPathCropped.
        MediaOptions options = builder.setIsCropped(true).setFixAspectRatio(true)
                .setCroppedFile(output).build();
        MediaPickerActivity.open(this, REQUEST_MEDIA, options);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_account_head://切换头像

                IOSActionSheetDialog iosDialog = new IOSActionSheetDialog(this);
                iosDialog.builder().setCancelable(true).setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", IOSActionSheetDialog.SheetItemColor.Black,
                                new IOSActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //打开照相机
                                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // No EXTRA_OUTPUT is set, so the camera app returns only a
                                        // small thumbnail Bitmap in the result extras under
                                        // "data", which the CAMERA branch reads.
                                        startActivityForResult(camera, CAMERA);
                                    }
                                })
                        .addSheetItem("从相册中获取", IOSActionSheetDialog.SheetItemColor.Black,
                                new IOSActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getPicFromPhoto();
                                    }
                                })
                        .show();
                break;
            case R.id.activity_my_account_name://切换昵称
                intent = new Intent(this, ChangeNameAgeActivity.class);
                // The new name comes back with result code 10003.
                intent.putExtra("intent_change_name_age_key", ChangeNameAgeActivity.TYPE_NAME);
                startActivityForResult(intent, 0);
                break;
            case R.id.activity_my_account_phone://切换手机号
                intent = new Intent(this, ChangePhoneFirstActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.activity_my_account_password://修改密码
                intent = new Intent(this, ModificationPsdActivity.class);
                // Started without a result, so nothing on this screen refreshes after a password
                // edit.
                intent.putExtra("act_modification_psd", 1);
                startActivity(intent);
                break;
            case R.id.activity_my_account_age://切换年龄
                intent = new Intent(this, ChangeNameAgeActivity.class);
                // The new age comes back with result code 10002.
                intent.putExtra("intent_change_name_age_key", ChangeNameAgeActivity.TYPE_AGE);
                startActivityForResult(intent, 0);
                break;
            case R.id.activity_my_account_treaty://用户协议
                intent = new Intent(this, AllTextActivity.class);
                // AllTextActivity picks its text by this number; MyGradeActivity passes 8 under
                // the same key.
                intent.putExtra("for AllTextActivity Key", 5);
                startActivity(intent);
                break;
            case R.id.activity_my_account_exit://退出登录
                final IOSDialog exitDialog = new IOSDialog(this);
                // Confirming hands the dialog itself to MyAccountExitListener along with this
                // activity; the negative button has no listener and only closes the dialog.
                exitDialog.builder().setMsg("确认退出登录？").setCancelable(true)
                        .setPositiveButton("确认", new MyAccountExitListener(this, exitDialog))
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These checks are separate ifs, not else-if, so the result-code checks further down also
        // run for picker and camera results.
        if (requestCode == REQUEST_MEDIA) {
            if (resultCode == Activity.RESULT_OK) {
                // Get list selected
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);

                if (mMediaSelectedList != null) {
                    // One UploadingPicAsynTask is started per selected item, and every task gets
                    // the same headImage.
                    for (MediaItem mediaItem : mMediaSelectedList) {
                        String pathnew = mediaItem.getPathCropped(this);
                        Bitmap bitmap = BitmapUtils.getBitmapFormPath(pathnew);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 has no effect. The bytes are
                        // copied into an in-memory stream so the bitmap can be recycled before the
                        // task reads them.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        InputStream is = (InputStream) new ByteArrayInputStream(baos.toByteArray()); // 把字节数组转成字节输入流
                        bitmap.recycle();
                        new UploadingPicAsynTask(MyAccountActivity.this, headImage, is).execute(0);
                    }
                } else {
                    Log.e("BaseActivity", "获取图片失败");
                }
            }
        }
        if (requestCode == CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // Reached only on RESULT_OK, because a cancelled camera returns no extras to read
                // the thumbnail from.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                InputStream is = (InputStream) new ByteArrayInputStream(baos.toByteArray()); // 把字节数组转成字节输入流
                bitmap.recycle();
                new UploadingPicAsynTask(MyAccountActivity.this, headImage, is).execute(0);
            }
        }
        // Edit screens report back by result code, 10001 for phone, each with its own extra key;
        // any request that ends with one of these codes updates the matching text.
        if (resultCode == 10001) {//手机号修改回调
            phoneText.setText(data.getStringExtra("intent_change_phone_key"));
        }
        if (resultCode == 10002) {//年龄修改回调
            ageText.setText(data.getStringExtra("intent_change_age_key"));
        }
        if (resultCode == 10003) {//昵称修改回调
            nameText.setText(data.getStringExtra("intent_change_name_key"));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_my_account_men:
                // The code is stored locally before changeSex runs, because changeSex reads the
                // sex back from UserData to build the request body.
                UserData.getInstance().setSex(this, 1);
                changeSex();
                break;
            case R.id.activity_my_account_women:
                UserData.getInstance().setSex(this, 2);
                changeSex();
                break;
        }
    }

    /**
     * 修改性别
     */
    private void changeSex() {
        // Sex is sent through the updateUser call together with the stored name and age; on
        // failure only the message is shown, and the radio is not reverted.
        HttpService.updateUser(this, new ShowData<UpdatePasswordBean>() {
                    @Override
                    public void showData(UpdatePasswordBean updatePasswordBean) {
                        if (!updatePasswordBean.isSuccess()) {
                            ToastTools.show(MyAccountActivity.this, updatePasswordBean.getMsg());
                        }
                    }
                }
                , new UpdatePasswordPostBean(UserData.getToken(this), UserData.getInstance().getName(this), UserData.getInstance().getAge(this), UserData.getInstance().getSex(this)));
    }
}
