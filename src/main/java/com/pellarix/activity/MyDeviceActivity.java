/*
 * Lists the user's registered devices in a grid and lets the user add a new one by filling four
 * picker-driven fields. findDriver fetches the device list from the server and rebuilds the list
 * that the adapter displays; it runs at creation and again after each successful add. Each field
 * row opens one shared OptionsPopupWindow, which writes the chosen entry into that row's TextView
 * and dims the window while it is shown. Before posting the four field texts, the add button
 * checks the current list for a device with the same brand, classify and model.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.MyDeviceAdapter;
import com.pellarix.data.MyDeviceData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AdduserdeviceBean;
import com.pellarix.http.bean.GetuserdevicelistBean;
import com.pellarix.http.bean.GetuserdevicelistDataBean;
import com.pellarix.http.postbean.AdduserdevicePostBean;
import com.pellarix.http.postbean.GetuserdevicelistPostBean;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceActivity extends BaseActivity implements View.OnClickListener {

    private TextView brandText;
    private TextView classifyText;
    private TextView numText;
    private TextView modelText;

    private GridView gridView;
    /**
     * The adapter holds this same list object, so findDriver clears and refills it in place and
     * then calls notifyDataSetChanged rather than replacing it.
     */
    private MyDeviceAdapter adapter;
    private List<MyDeviceData> list;
    /**
     * Created once and reused for every field; selectItem replaces its items and listeners each
     * time it opens.
     */
    private OptionsPopupWindow optionsPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_device);
        setTitle(R.string.my_device_info);
        initWidget();
        // initWidget must run first, because initData attaches the adapter to gridView.
        initData();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        optionsPopupWindow = new OptionsPopupWindow(this);
        gridView = (GridView) findViewById(R.id.activity_my_device_grid);
        brandText = (TextView) findViewById(R.id.activity_my_device_brand);
        modelText = (TextView) findViewById(R.id.activity_my_device_model);
        classifyText = (TextView) findViewById(R.id.activity_my_device_classify);
        numText = (TextView) findViewById(R.id.activity_my_device_num);

        brandText.setOnClickListener(this);
        modelText.setOnClickListener(this);
        classifyText.setOnClickListener(this);
        numText.setOnClickListener(this);
        findViewById(R.id.activity_my_device_add).setOnClickListener(this);

    }

    /**
     * 初始化网络数据
     */
    private void initData() {
        list = new ArrayList<>();
        adapter = new MyDeviceAdapter(this, list);
        gridView.setAdapter(adapter);
        findDriver();
    }

    public void findDriver() {
        HttpService.getuserdevicelist(this, new ShowData<GetuserdevicelistBean>() {
                    @Override
                    public void showData(GetuserdevicelistBean getuserdevicelistBean) {
                        if (getuserdevicelistBean.isSuccess()) {
                            // A success with null or empty data clears the grid, so no rows from
                            // an earlier fetch stay on screen.
                            if (getuserdevicelistBean.getData() == null || getuserdevicelistBean.getData().size() == 0) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                list.clear();
                                for (GetuserdevicelistDataBean getuserdevicelistDataBean : getuserdevicelistBean.getData()) {
                                    MyDeviceData myDeviceData = new MyDeviceData();
                                    // Server fields map onto the display model as follows: plate
                                    // becomes brand, devicename becomes classify, and userdeviceid
                                    // becomes id.
                                    myDeviceData.setBrand(getuserdevicelistDataBean.getPlate());
                                    myDeviceData.setModel(getuserdevicelistDataBean.getModel());
                                    myDeviceData.setClassify(getuserdevicelistDataBean.getDevicename());
                                    myDeviceData.setNum(getuserdevicelistDataBean.getNum());
                                    myDeviceData.setId(getuserdevicelistDataBean.getUserdeviceid());
                                    list.add(myDeviceData);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // On failure only the message is shown, and the list keeps its
                            // previous contents.
                            ToastTools.show(MyDeviceActivity.this, getuserdevicelistBean.getMsg());
                        }
                    }
                }
                , new GetuserdevicelistPostBean(UserData.getToken(this)));
    }

    private void selectItem(final ArrayList<String> optionsItems, final TextView textView) {
        // Because the popup is shared, the items are set again on each open; the listeners close
        // over this call's list and TextView.
        optionsPopupWindow.setPicker(optionsItems);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                textView.setText(optionsItems.get(options1));
            }
        });
        optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whenever the popup closes, whether through a selection or
                // a dismissal.
                closePopupWindow();
            }
        });
        optionsPopupWindow.showAtLocation(textView, Gravity.BOTTOM, 0, 0);
        // The window is dimmed after the popup shows, and the dismiss listener above undoes it.
        openPopupWindow();
    }

    /**
     * 打开PopupWindow
     */
    private void openPopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Lowers the whole activity window's alpha to 0.7 while the popup is open.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    /**
     * 关闭PopupWindow
     */
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_device_brand:
                ArrayList<String> brand = new ArrayList<>();
                brand.add("Caterpillar (卡特彼勒) 美国");
                brand.add("Komatsu（小松） 日本");
                brand.add("Hyundai（现代） 韩国");
                brand.add("xugong 徐工");
                brand.add("其它");
                selectItem(brand, brandText);
                break;
            case R.id.activity_my_device_model:
                ArrayList<String> model = new ArrayList<>();
                model.add("挖掘机械");
                model.add("铲土运输机械");
                model.add("起重机械");
                model.add("路面机械");
                model.add("其它");
                selectItem(model, modelText);
                break;
            case R.id.activity_my_device_classify:
                ArrayList<String> classify = new ArrayList<>();
                classify.add("5吨以下");
                classify.add("6-13吨");
                classify.add("14-20吨");
                classify.add("20吨以上");
                classify.add("其它");
                selectItem(classify, classifyText);
                break;
            case R.id.activity_my_device_num:
                ArrayList<String> num = new ArrayList<>();
                num.add("1");
                num.add("2");
                num.add("3");
                num.add("4");
                num.add("5");
                selectItem(num, numText);
                break;
            case R.id.activity_my_device_add://添加设备 提交信息
                // Duplicates are checked only against the list from the last findDriver call.
                if (checkIsExit()) {//判断是否存在当前设备 如果存在则不需要重复添加
                    ToastTools.show(this, "您已有当前设备，不用重复添加");
                } else {
                    addDevice();
                }
                break;
        }
    }


    /**
     * 添加新设备
     */
    private void addDevice() {
        // On success the whole list is fetched again instead of appending locally, so the grid
        // shows the server's copy, including the new device. The post body takes the four field
        // texts as they stand.
        HttpService.adduserdevice(this, new ShowData<AdduserdeviceBean>() {
                    @Override
                    public void showData(AdduserdeviceBean loginBean) {
                        if (loginBean.isSuccess()) {
                            findDriver();
                        } else {
                            ToastTools.show(MyDeviceActivity.this, loginBean.getMsg());
                        }
                    }
                }
                , new AdduserdevicePostBean(classifyText.getText().toString(), brandText.getText().toString(), modelText.getText().toString(), numText.getText().toString(), UserData.getToken(this)));
    }

    /**
     * 判断是否存在数据
     *
     * @return
     */
    public boolean checkIsExit() {
        boolean flag = false;
        // An empty list returns false at once, so the first device is always submitted.
        if (list.size() > 0) {//判断集合是否为空
            // A device matches when its brand, classify and model all equal the field texts. num
            // is not compared, so the same device with a different count still counts as a
            // duplicate. The loop does not stop at the first match, but the result is the same.
            for (MyDeviceData myDeviceData : list) {
                //判断类型、型号、品牌是否有相同数据
                if (myDeviceData.getBrand().equals(brandText.getText().toString()) && myDeviceData.getClassify().equals(classifyText.getText().toString()) && myDeviceData.getModel().equals(modelText.getText().toString())) {
                    flag = true;
                }
            }
        }
        return flag;
    }
}
