/*
 * Shows a map that tracks one order: it fetches the order's location and the vehicle's location
 * from the server and drops a marker for each, while the device's own position and compass heading
 * are drawn as the map's location layer. onCreate reads the order id from the launching intent,
 * builds the map, starts location updates and the orientation listener, and requests the order
 * before wiring the click handlers. The location callback and the orientation callback share the
 * latest latitude, longitude, accuracy and heading fields, so each can rebuild the location data
 * from the other's last values. A timer repeats the order request every 30 seconds while the
 * screen is resumed, and onStart and onStop switch location tracking on and off.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GettrackorderBean;
import com.pellarix.http.postbean.GettrackorderPostBean;
import com.pellarix.listener.FollowOrderFormActivityListener;
import com.pellarix.utils.MyOrientationListener;
import com.pellarix.view.IOSDialog;

/*
 跟踪单
 */
public class FollowOrderFormActivity extends BaseActivity implements BDLocationListener {

    /**
     * Handles clicks on the refresh image and the service phone text; it is built in init and
     * attached in setListener.
     */
    private FollowOrderFormActivityListener followOrderFormActivityListener;
    private TextView userPhoneNumTextView;
    private ImageView refreshImageView;
    private TextView serviceTextView;

    private MapView mMapView;//定义百度地图
    private BaiduMap mBaiduMap;//地图管理
    /**
     * Order id from the launching intent, sent with the user token on every tracking request.
     */
    private String orderid;
    //定位服务所调用的接口
    public LocationClient mLocationClient = null;
    //是否第一次定位
    private boolean isFifstLocation = true;

    //设置地图模式
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

    /**
     * Feeds compass headings to the callback set up in initOritationListener; it is started in
     * onStart and stopped in onStop.
     */
    private MyOrientationListener myOrientationListener;// 方向传感器的监听器

    /**
     * Holds the last fix from onReceiveLocation; the orientation callback reuses these, so before
     * the first fix it places the location layer at 0.0, 0.0.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private float mCurrentAccracy;
    /**
     * Latest heading in whole degrees, truncated from the sensor's float; onReceiveLocation reads
     * it so both callbacks draw the same direction.
     */
    private int mXDirection;

    /**
     * Marker options for the order point; overlayOptions2 holds the vehicle point, and both are
     * rebuilt on every findLocation call.
     */
    private MarkerOptions overlayOptions;
    private MarkerOptions overlayOptions2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map SDK is initialized with the application context before setContentView, because
        // the layout inflates a MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_follow_order_form);


        Intent intent =getIntent();
        // getStringExtra returns null when the launching intent carries no "orderid" extra.
        orderid=intent.getStringExtra("orderid");
        setTitle(getString(R.string.follow_order_form));
        setRightImg(R.drawable.refresh);
        // initMap must run first because it creates mBaiduMap and mLocationClient, which onStart
        // uses right after onCreate returns; init must precede setListener because setListener
        // attaches the listener and views that init creates.
        initMap();
        init();
        setListener();
    }

    private void initMap() {
        //初始化地图
        mMapView = (MapView) findViewById(R.id.activity_follow_order_form_service_tel_map);
        mBaiduMap = mMapView.getMap();//获取地图
        // The map starts at zoom level 14 until the first location fix recenters it.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build());
        //设定默认显示大小
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mMapView.removeViewAt(2);

        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        // This activity receives fixes through onReceiveLocation.
        mLocationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll coordinates are the map's own system, so fix latitudes and longitudes go straight
        // into MyLocationData and LatLng.
        option.setCoorType("bd09ll");
        // A 5000 ms scan span asks for a fix every 5 seconds, so onReceiveLocation repeats at
        // about that rate.
        option.setScanSpan(5000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        mLocationClient.setLocOption(option);

        // Started here so fixes begin at once; onStart then skips its own start call because the
        // client is already running.
        mLocationClient.start();
        // 获取方向传感器的监听器
        initOritationListener();
        // Fetches the order once on creation; later refreshes come from center2myLoc.
        initOrder();
    }

    /**
     * 获取跟踪订单信息并显示
     */
    private void initOrder() {
        // Only the first element of the reply's data list is used: its order and vehicle
        // coordinates become markers, and its name and phone fill the contact views. A successful
        // reply with a null or empty list changes nothing, and a failed one shows the server
        // message as a toast.
        HttpService.gettrackorder(this, new ShowData<GettrackorderBean>() {
            @Override
            public void showData(GettrackorderBean gettrackorderBean) {
                if (gettrackorderBean.isSuccess()){
                    if (gettrackorderBean.getData()!=null&&gettrackorderBean.getData().size()!=0){
                        if (gettrackorderBean.getData().get(0)!=null){
                            findLocation(gettrackorderBean.getData().get(0).getOrder_lat(),gettrackorderBean.getData().get(0).getOrder_lng(),gettrackorderBean.getData().get(0).getCar_lat(),gettrackorderBean.getData().get(0).getCar_lng());
                            ((TextView)findViewById(R.id.activity_follow_order_form_name)).setText(gettrackorderBean.getData().get(0).getName());
                            ((TextView)findViewById(R.id.activity_follow_order_form_tel_textView)).setText(gettrackorderBean.getData().get(0).getPhone());
                        }
                    }
                }else {
                    ToastTools.show(FollowOrderFormActivity.this,gettrackorderBean.getMsg());
                }
            }
        },new GettrackorderPostBean(UserData.getToken(this),orderid));
    }

    /**
     * Clears the map first, so repeated calls replace the markers instead of stacking them. The
     * first pair is always the order point, drawn with location_b, and the second is the vehicle
     * point, drawn with location_.
     */
    private void findLocation(String latlt1,String lnglt1,String latlt2,String lnglt2) {

            //清空地图
            mBaiduMap.clear();
            // A pair is drawn only when both strings are non-null and non-empty, so a missing
            // vehicle position leaves just the order marker; a non-numeric string makes
            // Double.valueOf throw NumberFormatException.
            if (latlt1!=null&&lnglt1!=null&&!"".equals(latlt1)&&!"".equals((lnglt1))){
                //创建LatLng对象，路径点
                LatLng latLng1 = new LatLng(Double.valueOf(latlt1),Double.valueOf(lnglt1));

                //定义Maker坐标点
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.location_b);
                //构建MarkerOption，用于在地图上添加Marker
                overlayOptions = new MarkerOptions()
                        .position(latLng1)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(overlayOptions);
            }
            // Applies the same checks to the vehicle coordinates, which get a different icon.
            if (latlt2!=null&&lnglt2!=null&&!"".equals(latlt2)&&!"".equals((lnglt2))){
                //创建LatLng对象，路径点
                LatLng latLng1 = new LatLng(Double.valueOf(latlt2),Double.valueOf(lnglt2));

                //定义Maker坐标点
                BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                        .fromResource(R.drawable.location_);
                //构建MarkerOption，用于在地图上添加Marker
                overlayOptions2 = new MarkerOptions()
                        .position(latLng1)
                        .icon(bitmap2);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(overlayOptions2);
            }

    }

    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(getApplicationContext());
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        // Each heading change rebuilds the location data from the last fix's
                        // position and accuracy plus the new heading, so the arrow turns between
                        // the 5-second fixes.
                        mXDirection = (int) x;

                        // 构造定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(mCurrentAccracy)
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection).latitude(mCurrentLantitude)
                                .longitude(mCurrentLongitude).build();
                        //设置定位数据
                        mBaiduMap.setMyLocationData(locData);
                        //设置自定义图标
                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                                .fromResource(R.drawable.navi_map_gps_locked);
                        // The true argument enables direction display, so the heading in locData
                        // is drawn with the custom marker.
                        MyLocationConfiguration config = new MyLocationConfiguration(
                                mCurrentMode, true, mCurrentMarker);
                        mBaiduMap.setMyLocationConfigeration(config);
                    }
                });

    }

    /**
     * 刷新订单及车辆位置
     */
    public void center2myLoc() {
        // Sends the same request as initOrder but only redraws the markers; the name and phone
        // text keep their first values. The 30-second timer calls this.
        HttpService.gettrackorder(this, new ShowData<GettrackorderBean>() {
            @Override
            public void showData(GettrackorderBean gettrackorderBean) {
                if (gettrackorderBean.isSuccess()){
                    if (gettrackorderBean.getData()!=null&&gettrackorderBean.getData().size()!=0){
                        if (gettrackorderBean.getData().get(0)!=null){
                            findLocation(gettrackorderBean.getData().get(0).getOrder_lat(),gettrackorderBean.getData().get(0).getOrder_lng(),gettrackorderBean.getData().get(0).getCar_lat(),gettrackorderBean.getData().get(0).getCar_lng());
                        }
                    }
                }else {
                    ToastTools.show(FollowOrderFormActivity.this,gettrackorderBean.getMsg());
                }
            }
        },new GettrackorderPostBean(UserData.getToken(this),orderid));
    }

    private void init() {
        refreshImageView = (ImageView) findViewById(R.id.head_right_img);
        userPhoneNumTextView = (TextView) findViewById(R.id.activity_follow_order_form_tel_textView);
        userPhoneNumTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dial dialog opens only when both the phone number and the name are filled,
                // which happens once initOrder's reply arrives; before that a tap does nothing.
                if (!userPhoneNumTextView.getText().toString().isEmpty() && !((TextView)findViewById(R.id.activity_follow_order_form_name)).getText().toString().isEmpty()) {
                    IOSDialog IOSDialog = new IOSDialog(FollowOrderFormActivity.this);
                    IOSDialog
                            .builder()
                            .setTitle("联系" + ((TextView)findViewById(R.id.activity_follow_order_form_name)).getText().toString())
                            .setMsg(userPhoneNumTextView.getText().toString())
                            .setCancelable(true)
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL opens the dialer with the number filled in
                                    // rather than placing the call.
                                    Uri uri = Uri.parse("tel:" + userPhoneNumTextView.getText().toString());
                                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                                    startActivity(it);
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
        });
        serviceTextView = (TextView) findViewById(R.id.activity_follow_order_form_service_tel_textView);
        // The listener receives the phone text as it stands when init runs, which is before
        // initOrder's asynchronous reply fills it in.
        followOrderFormActivityListener = new FollowOrderFormActivityListener(this,userPhoneNumTextView.getText().toString());

    }

    private void setListener() {
        refreshImageView.setOnClickListener(followOrderFormActivityListener);
        serviceTextView.setOnClickListener(followOrderFormActivityListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources; the location client is stopped separately in onStop.
        mMapView.onDestroy();
    }

    // 每30秒刷新一次订单及车辆位置
    private CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 30 * 1000) {
        // Integer.MAX_VALUE ms is about 24.8 days, so within a visit the countdown does not run
        // out and onTick refreshes every 30 s; onFinish does nothing.
        public void onTick(long millisUntilFinished) {
            center2myLoc();
        }

        public void onFinish() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Refreshes run only while the screen is resumed: onPause cancels the timer and the next
        // onResume starts it again.
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        timer.cancel();
    }

    @Override
    protected void onStart() {
        // 开启图层定位
        mBaiduMap.setMyLocationEnabled(true);
        // On the first start the client is already running from initMap; after onStop has stopped
        // it, this restarts it.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // 关闭图层定位
        mBaiduMap.setMyLocationEnabled(false);
        // Location and sensor updates stop while the screen is hidden, and onStart resumes them.
        mLocationClient.stop();
        myOrientationListener.stop();
        super.onStop();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Fixes that arrive without data, or after mMapView is gone, are ignored.
        if (bdLocation == null || mMapView == null)
            return;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mXDirection).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();

        // Stores the fix so the orientation callback can redraw with the same position and
        // accuracy.
        mCurrentAccracy = bdLocation.getRadius();
        mBaiduMap.setMyLocationData(locData);
        mCurrentLantitude = bdLocation.getLatitude();
        mCurrentLongitude = bdLocation.getLongitude();

        // 设置自定义图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.navi_map_gps_locked);
        MyLocationConfiguration config = new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfigeration(config);
        // Only the first fix recenters the map; later fixes move the location marker without
        // panning.
        if (isFifstLocation) {
            isFifstLocation = false;
            // 设置地图中心
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);
        }
    }


}
