/*
 * Collects a delivery address (name, phone, street detail, and a province, city and county chain
 * picked from server area lists) and saves it as a new address or as an edit of an existing one.
 * init reads the "1" extra: when it equals "1" the screen loads the address named by addid and
 * fills in the region labels, otherwise it starts blank. Tapping a region label fetches the
 * children of the chosen parent id and shows them in the shared picker, which stores ids in proid,
 * cityid and conid. Save validates the form, calls the change or add endpoint, and on success
 * returns result code 30001 and finishes.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddressAddBean;
import com.pellarix.http.bean.AddressChangeBean;
import com.pellarix.http.bean.AddressFindBean;
import com.pellarix.http.bean.AddressFindDataBean;
import com.pellarix.http.bean.ChooseAreaBean;
import com.pellarix.http.bean.ChooseAreaDataBean;
import com.pellarix.http.postbean.AddressAddPostBean;
import com.pellarix.http.postbean.AddressChangePostBean;
import com.pellarix.http.postbean.AddressFindPostBean;
import com.pellarix.http.postbean.ChooseAreaPostBean;
import com.pellarix.view.MyToast;

import java.util.ArrayList;

/**
 * NewaddressActivity
 * 新建地址界面 在其他地址界面也是用这个地址进行修改
 */
public class NewaddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 输入框 收货人名字 收货人号码 具体地址
     */
    private EditText nameEdit, phoneEdit, contentEdit;
    /**
     * 保存按钮 更改按钮
     */
    private Button save_button, button;
    /**
     * 地址修改的时候的 数据
     */
    private int position;
    private Intent intent;
    /**
     * number holds the mode flag from the launching intent; only the value "1" means edit mode.
     */
    private String name, phone, address, number;

    /**
     * 标题
     */
    private TextView title, provinceText, cityText, countyText;
    /**
     * One picker serves all three region levels; each selectItem call replaces its item list and
     * both listeners before showing it.
     */
    private OptionsPopupWindow optionsPopupWindow;

    // 服务器传输 必须属性
    private String addid, proid = "", cityid = "", conid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newaddress);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        provinceText = (TextView) findViewById(R.id.t1);
        cityText = (TextView) findViewById(R.id.t2);
        countyText = (TextView) findViewById(R.id.t3);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        countyText.setOnClickListener(this);
        optionsPopupWindow = new OptionsPopupWindow(this);
        save_button = (Button) findViewById(R.id.save_button);
        title = (TextView) findViewById(R.id.head_title);
        button = (Button) findViewById(R.id.image_sure);

        // init runs after the views are looked up because it writes title and, in edit mode, the
        // edit fields and labels.
        init();
        save_button.setOnClickListener(this);
    }


    /**
     * 初始化 通过number的值 进行 传入值得 不同
     */
    public void init() {
        intent = getIntent();
        // Any other value, including a missing extra (null), falls through to add mode, because
        // "1".equals(null) is false.
        number = intent.getStringExtra("1");
        if ("1".equals(number)) {
            // addid must be set before findAddr, because the lookup request is built from it.
            addid = intent.getStringExtra("address_id");
            findAddr();
            title.setText("修改地址");
        } else
            title.setText("新增地址");
    }

    /**
     * 查询地址的时候 地址详情的回显 城市的查询 查询多个市库
     */
    private void findAddr() {
        HttpService.findAddressApp(this, new ShowData<AddressFindBean>() {
            @Override
            public void showData(AddressFindBean bean) {
                if (bean.isSuccess()) {
                    // Only the first record is used; an empty or null list leaves the form blank
                    // without a message.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        name = bean.getData().get(0).getName();
                        phone = bean.getData().get(0).getPhone();
                        address = bean.getData().get(0).getAddr();
                        nameEdit.setText(name);
                        phoneEdit.setText(phone);
                        contentEdit.setText(address);
                        proid = bean.getData().get(0).getProvinceid();
                        cityid = bean.getData().get(0).getCityid();
                        conid = bean.getData().get(0).getCountyid();
                        // These are three independent requests: "0" lists the provinces, proid
                        // lists that province's cities, and cityid lists that city's counties.
                        // Each response writes only its own label, so the order in which they
                        // return does not matter.
                        httpChoose("0", 0);
                        httpChoose(proid, 1);
                        httpChoose(cityid, 2);

                    }
                } else {
                    ToastTools.show(NewaddressActivity.this, bean.getMsg());
                }
            }
        }, new AddressFindPostBean(addid, UserData.getToken(this)));
    }

    /**
     * 条件选择城市
     *
     * @param optionsItems
     * @param textView
     */
    private void selectItem(final ArrayList<Area> optionsItems, final TextView textView) {
        // The names are kept in the same order as optionsItems, so the picker index options1
        // selects both the label text and the matching id.
        final ArrayList<String> list = new ArrayList<String>();
        for (Area area : optionsItems) {
            list.add(area.name);
        }
        optionsPopupWindow.setPicker(list);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // A new province clears the city and county labels and ids because they belonged
                // to the old parent. For example, after picking a province cityid is "", so
                // tapping the county label does nothing until a city is chosen.
                if (textView == provinceText) {
                    cityText.setText("");
                    countyText.setText("");
                    cityid = "";
                    conid = "";
                    proid = optionsItems.get(options1).id;
                } else if (textView == cityText) {
                    countyText.setText("");
                    conid = "";
                    cityid = optionsItems.get(options1).id;
                } else {
                    conid = optionsItems.get(options1).id;
                }
                textView.setText(list.get(options1));
            }
        });

        // Dismissing the picker restores full brightness, undoing the dimming applied by
        // openPopupWindow.
        optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
        optionsPopupWindow.showAtLocation(textView, Gravity.BOTTOM, 0, 0);
        openPopupWindow();

    }

    // 选择城市的时候 的改动
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Setting alpha back to 1 makes the activity window fully opaque again.
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    private void openPopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // An alpha of 0.7 on the activity window dims the screen behind the picker while it is
        // open.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    /**
     * Pairs a region's display name with its server id; the name feeds the picker and the id feeds
     * proid, cityid or conid.
     */
    private class Area {
        private String name;
        private String id;

        public Area(String name, String id) {
            this.name = name;
            this.id = id;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 3个 城市
            case R.id.t1:
                // A new list is made on each tap because httpChoose appends to it, so reusing one
                // list would pile up entries from earlier taps.
                ArrayList<Area> provinceArray = new ArrayList<Area>();
                httpChoose(provinceArray, "0", provinceText);
                break;
            case R.id.t2:
                ArrayList<Area> cityArray = new ArrayList<Area>();
                // The city picker opens only once a province id exists; the county picker below
                // follows the same rule with cityid.
                if (!"".equals(proid))
                    httpChoose(cityArray, proid, cityText);
                break;
            case R.id.t3:
                ArrayList<Area> countryArray = new ArrayList<Area>();
                if (!"".equals(cityid))
                    httpChoose(countryArray, cityid, countyText);
                break;
            case R.id.save_button:
                // Saving requires all three edit fields and all three region labels to be
                // non-empty, and the phone to pass isPhoneNumber. Any failure shows one generic
                // toast.
                if (!nameEdit.getText().toString().isEmpty() && !phoneEdit.getText().toString().isEmpty()
                        && !contentEdit.getText().toString().isEmpty() && !provinceText.getText().toString().equals("")
                        && !cityText.getText().toString().equals("") && !countyText.getText().toString().equals("")
                        && isPhoneNumber(phoneEdit.getText().toString())) {
                    // The mode flag picks the endpoint: edit mode updates the address with addid,
                    // and add mode creates a new one.
                    if ("1".equals(number)) {
                        changeArea();
                    } else {
                        addArea();
                    }
                } else {
                    ToastTools.show(this, "请填写正确信息");
                }
                break;
        }
    }

    /**
     * 改变地址
     */
    private void changeArea() {
        // Sends the token, addid, the form text with newlines removed from the detail, and the
        // three region ids.
        HttpService.addressChange(this, new ShowData<AddressChangeBean>() {
            @Override
            public void showData(AddressChangeBean bean) {
                if (bean.isSuccess()) {
                    new MyToast(NewaddressActivity.this, "保存成功", R.drawable.happy, Gravity.CENTER);
                    Intent intent = new Intent();
                    intent.putExtra("address_name", nameEdit.getText().toString());
                    intent.putExtra("address_phone", phoneEdit.getText().toString());
                    // Newlines are removed here as in the request, so the caller receives the same
                    // detail text that was saved.
                    intent.putExtra("address_content", contentEdit.getText().toString().replace("\n", ""));
                    intent.putExtra("1", "1");
                    intent.putExtra("address_pos", position);
                    // Both save paths return result code 30001 with the same extras; position is
                    // passed back unchanged as address_pos.
                    setResult(30001, intent);
                    finish();
                } else {
                    ToastTools.show(NewaddressActivity.this, bean.getMsg());
                }
            }
        }, new AddressChangePostBean(UserData.getToken(this), addid, nameEdit.getText().toString(), phoneEdit.getText().toString(), contentEdit.getText().toString().replace("\n", ""),
                proid, cityid, conid));
    }


    /**
     * 添加地址
     */
    private void addArea() {
        // The add request carries no addid; the server response decides success, and the result
        // payload matches changeArea.
        HttpService.insertAddressApp(this, new ShowData<AddressAddBean>() {
            @Override
            public void showData(AddressAddBean bean) {
                if (bean.isSuccess()) {
                    new MyToast(NewaddressActivity.this, "保存成功", R.drawable.happy, Gravity.CENTER);
                    Intent intent = new Intent();
                    intent.putExtra("address_name", nameEdit.getText().toString());
                    intent.putExtra("address_phone", phoneEdit.getText().toString());
                    intent.putExtra("address_content", contentEdit.getText().toString().replace("\n", ""));
                    intent.putExtra("1", "1");
                    intent.putExtra("address_pos", position);
                    setResult(30001, intent);
                    finish();
                } else {
                    ToastTools.show(NewaddressActivity.this, bean.getMsg());
                }
            }
        }, new AddressAddPostBean(phoneEdit.getText().toString(), nameEdit.getText().toString(), proid, cityid, conid, contentEdit.getText().toString().replace("\n", ""),
                UserData.getToken(this)));
    }

    /**
     * 选择地址的时候
     *
     * @param optionsItems
     * @param parentid
     * @param tv
     */
    private void httpChoose(final ArrayList<Area> optionsItems, String parentid, final TextView tv) {
        // Fetches the children of parentid, appends them to optionsItems and opens the picker. An
        // empty response opens nothing, and a failed one toasts the server message.
        HttpService.sysArea(this, new ShowData<ChooseAreaBean>() {
            @Override
            public void showData(ChooseAreaBean bean) {
                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        for (ChooseAreaDataBean b : bean.getData()) {
                            optionsItems.add(new Area(b.getAreaname(), b.getAreaid()));
                        }
                        selectItem(optionsItems, tv);
                    }
                } else {
                    ToastTools.show(NewaddressActivity.this, bean.getMsg());
                }
            }
        }, new ChooseAreaPostBean(parentid));
    }

    /**
     * 回显省、市、区的名称
     *
     * @param areaid
     * @param i
     */
    private void httpChoose(String areaid, final int i) {
        // Used only to fill in labels in edit mode. i picks both the label and the stored id to
        // match. For example, i = 1 with areaid = proid lists that province's cities, and the
        // entry whose id equals cityid sets cityText. If no entry matches, the label stays empty.
        HttpService.sysArea(this, new ShowData<ChooseAreaBean>() {
            @Override
            public void showData(ChooseAreaBean bean) {
                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        for (ChooseAreaDataBean b : bean.getData()) {
                            switch (i) {
                                case 0:
                                    if (b.getAreaid().equals(proid)) {
                                        provinceText.setText(b.getAreaname());
                                    }
                                    break;
                                case 1:
                                    if (b.getAreaid().equals(cityid)) {
                                        cityText.setText(b.getAreaname());
                                    }
                                    break;
                                case 2:
                                    if (b.getAreaid().equals(conid)) {
                                        countyText.setText(b.getAreaname());
                                    }
                                    break;
                            }

                        }
                    }
                } else {
                    ToastTools.show(NewaddressActivity.this, bean.getMsg());
                }
            }
        }, new ChooseAreaPostBean(areaid));
    }
}
