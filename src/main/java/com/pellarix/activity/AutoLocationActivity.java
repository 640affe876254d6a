/*
 * Lets the user pick an address on a Baidu map and returns it to the caller as province, city and
 * district ids and names plus a street address. Location fixes center the map once and supply the
 * city used by keyword POI search, whose hits fill the search box's dropdown. Tapping the map,
 * finishing a drag, or opening the screen with a location stored on MainActivity runs a reverse
 * geocode whose nearby POIs are listed below the map. Tapping a listed POI starts a chain of
 * server area lookups that matches province, then city, then district by their first two
 * characters. On the district match the activity sets result code 8001 and finishes.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.adapter.AddressSuggestAdapter;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ChooseAreaBean;
import com.pellarix.http.bean.ChooseAreaDataBean;
import com.pellarix.http.postbean.ChooseAreaPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own POI search listener and map click listener; onCreate registers it for both.
 */
public class AutoLocationActivity extends BaseActivity implements OnGetPoiSearchResultListener, BaiduMap.OnMapClickListener {
    // 定位相关
    LocationClient mLocClient;
    /**
     * Registered with mLocClient in onCreate, so it receives every fix the client delivers.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BaiduMap mBaiduMap;
    MapView mMapView;
    private final static int INVALID_POINTER_ID = 0x01;

    private PoiSearch mPoiSearch = null;
    private GeoCoder filterCoder = GeoCoder.newInstance();

    /**
     * Search box whose dropdown adapter is replaced on each successful POI result; it is made
     * visible on the first location fix.
     */
    private AutoCompleteTextView keyWorldsView = null;
    private ArrayAdapter<PoiInfo> sugAdapter = null;
    private int loadIndex = 0;
    /**
     * Half the marker image's height in pixels, where 0 means not yet measured. It is set once in
     * initRedWater and later used as the downward shift applied before geocoding a dragged map.
     */
    float imageHeight;
    /**
     * These three names come from the reverse geocode of the tapped list row and are compared
     * against server area names in checkProvinceAndCity.
     */
    private String provBDLocName;
    private String cityBDLocName;
    private String distBDLocName;

    /**
     * Built as the POI's address, a space, then the POI's name.
     */
    private String strAddress;//点击listview显示的地址


	/**
	 * Area ids filled in one by one as checkProvinceAndCity matches each level; they keep their
	 * last values between picks until a new match overwrites them.
	 */
	private String mProvLocCode;
	private String mCityLocCode;
	private String mDistLocCode;
    /**
     * Suggestions from the latest POI search that have coordinates.
     */
    private List<PoiInfo> suggest;
    /**
     * Latest fix from the location listener, which may be null; it supplies the city for keyword
     * search.
     */
    private BDLocation location;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_location_bottom);
        // Done before the map is set up so the marker's layout listener is registered early.
        initRedWater();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //检索获取poi
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        keyWorldsView = (AutoCompleteTextView) findViewById(R.id.head_center_editText);
        keyWorldsView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit sends a new city search; clearing the box sends nothing and
                // leaves the previous suggestions in the adapter.
                if (s.length() > 0) {
                    // Fallback city used until a fix with a city name arrives.
                    String city = "北京市";
                    if(location != null && location.getCity() != null){
                        city = location.getCity();
                    }
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(city)//单选必选，单选要求设置city属性
                            .keyword(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mMapView = (MapView) findViewById(R.id.bmapView);

        mBaiduMap = mMapView.getMap();
        // Drag-end handling is registered here; the first camera animation also ends through this
        // listener.
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //初始化定位图标
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));
        mBaiduMap.setOnMapClickListener(this);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 1000 ms, so onReceiveLocation runs repeatedly; only the first call
        // recenters the map.
        option.setScanSpan(1000);
        option.setEnableSimulateGps(true);// 是否返回模拟GPS数据
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Called last so the nearby address list can be filled as soon as the screen opens.
        initMapClick();
    }

    /**
     * 初始化手机画面中间的红水标
     */
    private void initRedWater() {
        // 手机画面中间的红水标
        mRedWater = (ImageView) findViewById(R.id.iv_redWater);
        ViewTreeObserver viewTreeObserver = mRedWater.getViewTreeObserver();
        viewTreeObserver
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The guard makes the padding apply only once, even though global layout
                        // fires many times. A height of 0 or 1 gives 0 after integer division, so
                        // the check runs again on the next layout.
                        if (imageHeight == 0) {
                            // Integer halving, then float: a 61 px image gives 30, and the bottom
                            // padding becomes 30 * 3 / 2 = 45 px.
                            imageHeight = mRedWater.getHeight() / 2;
                            mRedWater.setPadding(0, 0, 0,
                                    (int) (imageHeight * 3 / 2));
                        }

                    }
                });
    }

    /**
     * 用首页的定位结果执行一次逆地理编码
     */
    private void initMapClick() {
        // Reads the static location kept by MainActivity; when it is null the list stays empty
        // until the user taps or drags the map.
        if (MainActivity.location != null) {
            LatLng ll = new LatLng(MainActivity.location.getLatitude(),
                    MainActivity.location.getLongitude());
            onMapClick(ll);
        }

    }

    public void onGetPoiResult(PoiResult res) {
        // The five listed error codes only toast and keep the old suggestions.
        switch (res.error) {
            case RESULT_NOT_FOUND:
                Toast.makeText(AutoLocationActivity.this, "没有找到检索结果", Toast.LENGTH_LONG).show();
                break;
            case AMBIGUOUS_KEYWORD:
                Toast.makeText(AutoLocationActivity.this, "检索词有岐义", Toast.LENGTH_LONG).show();

                break;
            case KEY_ERROR:
                Toast.makeText(AutoLocationActivity.this, "key有误", Toast.LENGTH_LONG).show();
                break;
            case NETWORK_ERROR:
                Toast.makeText(AutoLocationActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                break;
            case NETWORK_TIME_OUT:
                Toast.makeText(AutoLocationActivity.this, "网络超时", Toast.LENGTH_LONG).show();
                break;
            // Reached by NO_ERROR and by any code not listed above.
            default:
                suggest = new ArrayList<>();
                for (PoiInfo info : res.getAllPoi()){
                    // POIs without coordinates are dropped, so the dropdown shows only places that
                    // have a position.
                    if (info.location != null)
                        suggest.add(info);
                }
                // A fresh adapter is built for every result rather than updating the old list.
                sugAdapter = new AddressSuggestAdapter(this,R.layout.item_baidu_address,suggest);
                keyWorldsView.setAdapter(sugAdapter);
                // A threshold of 1 lets the dropdown open after a single typed character.
                keyWorldsView.setThreshold(1);
                sugAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // Any error code, not only "not found", gets the same message.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(AutoLocationActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(AutoLocationActivity.this, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            AutoLocationActivity.this.location = location;
            // location was stored before this check, so a null fix also clears the city used by
            // the text watcher, which then searches the fallback city.
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first non-null fix recenters the map at zoom 15; later fixes just move the
            // location dot.
            if (isFirstLoc) {
                isFirstLoc = false;
                // 以第一次百度定位为中心点
                center = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(center).zoom(15.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));

                // The search box is shown only once a position is known.
                keyWorldsView.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    protected void onPause() {
        // The map view must get the activity's lifecycle calls to pause and resume its rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;

        mPoiSearch.destroy();// 释放POISearch
        super.onDestroy();
    }

    @Override
    public void onMapClick(LatLng point) {
        // A tap goes straight to reverse geocoding of that point, which rebuilds the list below
        // the map.
        getGeoCodeResult(point);
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Returning false leaves POI-label taps unhandled here.
        return false;
    }


    /**
     * Unlike the text watcher, this reads the city from MainActivity.location, falling back to
     * 北京市 when it has none. It always requests the page at loadIndex, which stays 0.
     */
    public void searchButtonProcess(View v) {

        String city = "北京市";
        if (MainActivity.location != null && MainActivity.location.getCity() != null) {
            city = MainActivity.location.getCity();
        }
        mPoiSearch.searchInCity((new PoiCitySearchOption())
				.city(city)
                .keyword(keyWorldsView.getText().toString()).pageNum(loadIndex));
    }


    /**
     * Asks the server for the child areas of id and matches them against the located name for
     * level index (0 province, 1 city, 2 district). Each match calls this again with the found id
     * and index + 1, so one row tap makes up to three chained async requests.
     */
    private void checkProvinceAndCity(final String id, final int index) {
        HttpService.sysArea(AutoLocationActivity.this, new ShowData<ChooseAreaBean>() {
            @Override
            public void showData(ChooseAreaBean bean) {
                // On failure the server's message is shown and the chain stops.
                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        // i,判断省/市/区县
                        int i = 0;
                        int j = 0;
                        // The loop always scans the whole list; the breaks inside the switch leave
                        // only the switch, not the loop.
                        for (ChooseAreaDataBean datasbean : bean.getData()) {
                            j++;
                            // Area names shorter than two characters are skipped. A located name
                            // shorter than two characters matches none.
                            if (datasbean.getAreaname().length() >= 2) {
                                // 判断省/市/区县
                                switch (index) {
                                    case 0:
                                        // Compares the first two characters of each name: "广东省"
                                        // against an area named "广东" matches because "广东" equals
                                        // "广东".
                                        if (provBDLocName.regionMatches(0,
                                                datasbean.getAreaname(), 0, 2)) {
                                            mProvLocCode = datasbean.getAreaid();//获取该省的id
                                            // Starts the city lookup under this province; its
                                            // result arrives later through a new callback.
                                            checkProvinceAndCity(mProvLocCode,
                                                    1);
                                            i++;
                                            break;
                                        }
                                        break;
                                    case 1:
                                        if (cityBDLocName.regionMatches(0,
                                                datasbean.getAreaname(), 0, 2)) {
                                            mCityLocCode = datasbean.getAreaid();
                                            checkProvinceAndCity(mCityLocCode,
                                                    2);
                                            i++;
                                            break;
                                        }
                                        break;
                                    case 2:
                                        if (distBDLocName.regionMatches(0,
                                                datasbean.getAreaname(), 0, 2)) {
                                            mDistLocCode = datasbean.getAreaid();
                                            Intent intent = new Intent();
                                            // These checks only toast; the result intent is still
                                            // set and the activity still finishes.
                                            if (mProvLocCode == null
                                                    || mProvLocCode.isEmpty()) {
                                                ToastTools.show(AutoLocationActivity.this,
                                                        "省份有问题，联系客服或手工填写");
                                            }
                                            if (mCityLocCode == null
                                                    || mCityLocCode.isEmpty()) {
                                                ToastTools.show(AutoLocationActivity.this,
                                                        "市区有问题，联系客服或手工填写");
                                            }
                                            if (mDistLocCode == null
                                                    || mDistLocCode.isEmpty()) {
                                                ToastTools.show(AutoLocationActivity.this,
                                                        "区县有问题，联系客服或手工填写");
                                            }

                                            intent.putExtra("proid", mProvLocCode);
                                            intent.putExtra("proname", provBDLocName);
                                            intent.putExtra("cityid", mCityLocCode);
                                            intent.putExtra("cityname", cityBDLocName);
                                            intent.putExtra("distid", mDistLocCode);
                                            intent.putExtra("distname", distBDLocName);
                                            intent.putExtra("address", strAddress);
                                            // The caller reads the picked area from this 8001
                                            // result; finish closes the picker right after.
                                            setResult(8001, intent);
                                            finish();
                                            i++;
                                            break;
                                        }
                                }

                            }
                        }
                        // 检查是否有匹配
                        if (i != 1) {
                            // After the full loop j equals the list size, so each of these checks
                            // depends only on index.
                            if (index == 0 && bean.getData().size() == j) {
                                ToastTools.show(AutoLocationActivity.this,
                                        provBDLocName + "-"
                                                + cityBDLocName
                                                + "-"
                                                + distBDLocName
                                                + ": " + "该省份未开通配送服务");
                            }
                            if (index == 1 && bean.getData().size() == j) {
                                ToastTools.show(AutoLocationActivity.this,
                                        provBDLocName + "-"
                                                + cityBDLocName
                                                + "-"
                                                + distBDLocName
                                                + ": " + "该市未开通配送服务");
                            }
                            if (index == 2 && bean.getData().size() == j) {
                                ToastTools.show(AutoLocationActivity.this,
                                        provBDLocName + "-"
                                                + cityBDLocName
                                                + "-"
                                                + distBDLocName
                                                + ": " + "该地区未开通配送服务");
                            }

                        }

                    }

                } else {
                    ToastTools.show(AutoLocationActivity.this, bean.getMsg());
                }
            }

        }, new ChooseAreaPostBean(id));
    }


    /**
     * 逆地理编码得到详细地址
     */
    public void getGeoCodeResult(LatLng point) {
        // The point comes from a tap, a finished drag or the stored home location.
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(point);
        // A new GeoCoder is made for each call and destroyed once its reverse result has been
        // handled.
        final GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.reverseGeoCode(op);
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetReverseGeoCodeResult(
                    final ReverseGeoCodeResult reverseGeoCodeResult) {
                // The POI list may be null, which getCount turns into an empty list.
                final List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                // 显示附近地址的listview
                BaseAdapter adapter = new BaseAdapter() {
                    class Holder {
                        public TextView tv_baidu_address;
                        public TextView tv_baidu_name;
                    }

                    @Override
                    public int getCount() {
                        return poiList == null ? 0 : poiList.size();
                    }

                    @Override
                    public PoiInfo getItem(int position) {
                        // Positions from the list are below size, so the modulo keeps them
                        // unchanged: position 3 with 5 POIs gives 3.
                        position = position % poiList.size();
                        return poiList.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position % poiList.size();
                    }

                    @Override
                    public View getView(final int position, View convertView,
                                        ViewGroup parent) {
                        Holder holder;
                        // Row views are inflated once and reused through the Holder stored in the
                        // view's tag.
                        if (convertView == null) {
                            holder = new Holder();
                            convertView = LayoutInflater.from(
                                    AutoLocationActivity.this).inflate(
                                    R.layout.item_baidu_address, null);
                            holder.tv_baidu_name = (TextView) convertView
                                    .findViewById(R.id.tv_baidu_name);
                            holder.tv_baidu_address = (TextView) convertView
                                    .findViewById(R.id.tv_baidu_address);
                            convertView.setTag(holder);
                        } else
                            holder = (Holder) convertView.getTag();

                        holder.tv_baidu_name.setText(poiList.get(position).name);
                        holder.tv_baidu_address.setText(poiList.get(position).address);
                        convertView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Province, city and district come from the reverse geocode result
                                // shared by every row, so all rows in one list give the same area
                                // names; only the address differs.
                                provBDLocName = reverseGeoCodeResult
                                        .getAddressDetail().province;
                                cityBDLocName = reverseGeoCodeResult
                                        .getAddressDetail().city;
                                distBDLocName = reverseGeoCodeResult
                                        .getAddressDetail().district;
                                // getItem is used here while poiList.get is used above; for valid
                                // positions both return the same POI.
                                strAddress = getItem(position).address;
                                strAddress += " " + getItem(position).name;
                                System.out.println("info:" + provBDLocName + " " + cityBDLocName + " "
                                        + distBDLocName + strAddress);

                                // "0" is passed as the root id, so the first request returns
                                // provinces.
                                checkProvinceAndCity("0", 0);
                            }
                        });
                        return convertView;
                    }

                };
                // Each reverse geocode replaces the list's adapter, dropping the previous nearby
                // places.
                ListView listView = (ListView) findViewById(R.id.listview_address_bottom);
                listView.setAdapter(adapter);
                mSearch.destroy();
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult arg0) {

            }
        });
    }


    // 滑动地图，自动选中中间地址的变量
    LatLng startLng;
    LatLng finishLng;
    LatLng center;
    /**
     * Cleared on the first fix so later fixes don't re-center the map.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Marker image kept at the screen center over the map.
     */
    ImageView mRedWater;

    BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            startLng = mapStatus.target;

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            finishLng = mapStatus.target;
            // Exact comparison: a change that keeps the same center, such as a pure zoom, triggers
            // no geocode.
            if (startLng.latitude != finishLng.latitude
                    || startLng.longitude != finishLng.longitude) {
                Projection projection = mBaiduMap.getProjection();

                Point finishPoint = projection.toScreenLocation(finishLng);
                int finishX = finishPoint.x;
                int finishY = finishPoint.y;
                // The geocoded point is shifted imageHeight pixels below the center: center (540,
                // 960) with imageHeight 30 becomes (540, 990) before conversion back to
                // coordinates.
                finishY += (int) imageHeight;
                finishLng = projection.fromScreenLocation(new Point(finishX,
                        finishY));
                onMapClick(finishLng);

            }

        }
    };

    /**
     * POI overlay whose marker taps request details, which onGetPoiDetailResult shows as a toast.
     */
    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // index is the tapped marker's position within the overlay's current POI result.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption())
                    .poiUid(poi.uid));
            // Returning true marks the tap as handled.
            return true;
        }
    }

}
