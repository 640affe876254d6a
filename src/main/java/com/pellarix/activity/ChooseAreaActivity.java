/*
 * Two-level area picker. It first loads the top-level list with parent id "0"; tapping an entry
 * fetches that entry's children by its area id and replaces the list in place. A tap on the second
 * level marks the entry, stores its id and name in UserData and in the "login" shared preferences,
 * and returns the name with result code 20001. choosePro tells the levels apart: it stays null
 * until a child list has loaded.
 */
package com.pellarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.CommonViewHolder;
import com.pellarix.adapter.MyCommonAdapter;
import com.pellarix.data.AreaData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ChooseAreaBean;
import com.pellarix.http.bean.ChooseAreaDataBean;
import com.pellarix.http.postbean.ChooseAreaPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择地区
 * <p>
 * PackageName : com.pellarix.activity
 */
public class ChooseAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * The adapter's backing list; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    List<AreaData> list;
    private MyCommonAdapter<AreaData> adapter;
    /**
     * Null while the first level is shown. It is set from pendingPro only when a child request
     * returns data, so a failed or empty reply leaves the first level tappable again.
     */
    private String choosePro;
    /**
     * Holds the tapped first-level name while its children are requested.
     */
    private String pendingPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area);
        setTitle(getResources().getString(R.string.choose_area));
        initView();
        httpChooseArea("0");
    }

    private void httpChooseArea(String id) {
        HttpService.sysArea(this, new ShowData<ChooseAreaBean>() {
            @Override
            public void showData(ChooseAreaBean chooseAreaBean) {
                if (chooseAreaBean.isSuccess()) {
                    // A null or empty data list, or a null first entry, leaves the current list
                    // and level unchanged and shows no message.
                    if (chooseAreaBean.getData() != null && chooseAreaBean.getData().size() != 0) {
                        if (chooseAreaBean.getData().get(0) != null) {
                            list.clear();
                            for (ChooseAreaDataBean bean : chooseAreaBean.getData()) {
                                // Every loaded entry starts unchecked.
                                list.add(new AreaData(bean.getAreaname(), false, bean.getAreaid()));
                            }
                            choosePro = pendingPro;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastTools.show(ChooseAreaActivity.this, chooseAreaBean.getMsg());
                }
            }
        }, new ChooseAreaPostBean(id));
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.activity_choose_area_listView);
        list = new ArrayList<>();
        adapter = new MyCommonAdapter<AreaData>(this, list, R.layout.item_area) {
            @Override
            public void convert(CommonViewHolder holder, AreaData areaData) {
                holder.setText(R.id.item_area_textView, areaData.getCity());
                // The check mark is made visible only for an entry marked as checked.
                if (areaData.isCheck()) {//当前地区
                    holder.getView(R.id.item_area_check).setVisibility(View.VISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (choosePro == null) { //第一次点击，点击的是省，后台需要根据地区ID再获取市数据
            pendingPro = list.get(position).getCity();
            httpChooseArea(list.get(position).getAreaid());
        } else {
            list.get(position).setIsCheck(true);//已选中的，选择框显示（只显示一个）
            adapter.notifyDataSetChanged();
            // The choice is saved through UserData and also written directly under the keys cityid
            // and cityname in the "login" preferences file.
            UserData.getInstance().setCityid(this, list.get(position).getAreaid());
            UserData.getInstance().setCityName(this, list.get(position).getCity());
            SharedPreferences sharedPreferences = getSharedPreferences("login", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("cityid", list.get(position).getAreaid());
            editor.putString("cityname", list.get(position).getCity());
            // apply() writes the preferences in the background, so the screen can finish straight
            // away.
            editor.apply();
            Intent intent = new Intent();
            intent.putExtra("area", list.get(position).getCity());
            // 20001 with the area extra carries the chosen name back to the caller.
            setResult(20001, intent);
            finish();
        }
    }
}
