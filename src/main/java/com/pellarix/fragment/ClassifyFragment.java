/*
 * Shows a class sidebar and a pull-to-refresh goods grid. Each resume requests the class list and
 * rebuilds one radio button per class, each with a divider below it. Until the first click, the
 * same response also loads page 1 of the first class and creates the grid's adapter and refresh
 * listeners. A click reloads page 1 of the clicked class into the shared dataList. A pull-down
 * reloads page 1 and a pull-up asks for page pageIndexT; both responses go to showData, which
 * appends the rows and moves paging forward. On clicks and pulls, class id 1 sends the user's city
 * id and other classes send an empty city.
 */
package com.pellarix.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.ClassifyAdapter;
import com.pellarix.data.ClassifyData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindGoodsClassBean;
import com.pellarix.http.bean.FindGoodsClassDataBean;
import com.pellarix.http.bean.FindGoodsListBean;
import com.pellarix.http.bean.FindGoodsListDataBean;
import com.pellarix.http.postbean.FindGoodsClassPostBean;
import com.pellarix.http.postbean.FindGoodsListPostBean;
import com.pellarix.utils.ClassifyInterface;
import com.pellarix.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 分类Fragment
 */
public class ClassifyFragment extends BaseFragment implements ClassifyInterface, ShowData<FindGoodsListBean> {

    /**
     * Taken from the created view and used to build buttons, convert dp sizes and show toasts.
     */
    private Context context;
    private TextView headText;
    private RadioGroup radioGroup;
    private PullToRefreshGridView gridView;

    /**
     * Buttons in display order, rebuilt on each class response; chooseType indexes into it and
     * putInOrder empties it.
     */
    private List<RadioButton> radioButtons;
    private List<ClassifyData> classifyList;
    private ClassifyAdapter adapter;
    private RadioButton radioButton;
    /**
     * Class id of the last click as a string; it outlives rebuilds, so the next class response
     * seeds the new tags with it and re-checks a matching button.
     */
    private String selected;
    private boolean isComplete = false;
    /**
     * Next page for a pull-up; it starts at 2 because a click, a pull-down and the first load each
     * fetch page 1, and showData adds one only when a pull-up brought rows.
     */
    private int pageIndexT = 2;
    /**
     * Set by the first click and never cleared, so later class responses skip the first-page load
     * and keep the existing adapter and refresh listeners.
     */
    private boolean isClick = false;
    /**
     * Backing list of ClassifyAdapter; after the adapter is made, clicks and pulls change this
     * list in place so notifyDataSetChanged can show the update.
     */
    private List<FindGoodsListDataBean> dataList = null;
    /**
     * True while a pull-up is waiting for rows; showData reads it to decide whether to advance
     * pageIndexT.
     */
    private boolean isAdd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_classify;
    }

    @Override
    public void createView(View view) {
        context = view.getContext();
        // Binds widgets from the root view and creates empty lists; data only arrives later, from
        // onResume.
        init(getRootView());
    }

    @Override
    public void refreshData(View view) {
    }

    public void init(View view) {
        classifyList = new ArrayList<ClassifyData>();
        dataList = new ArrayList<FindGoodsListDataBean>();
        headText = (TextView)view.findViewById(R.id.head_title);
        radioGroup = (RadioGroup)view.findViewById(R.id.fragment_classify_radioGroup);
        gridView = (PullToRefreshGridView)view.findViewById(R.id.fragment_classify_gridView);
        gridView.setEmptyView(view.findViewById(R.id.view_empty));
        headText.setText("分类");
    }

    /**
     * index is 1-based: index 2 clicks and checks radioButtons.get(1), which loads that class and
     * recolors the group. For any index of 1 or more, nothing happens before the class response
     * arrives or after putInOrder, because the list is null or empty.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void chooseType(int index) {
        if (radioButtons != null) {
            if (radioButtons.size() >= index) {
                radioButtons.get(index - 1).callOnClick();
                radioButtons.get(index - 1).setChecked(true);
            }
        }
    }

    // 获取全部分类
    private void findGoodsClassApp() {

        // Requests the class list with the user's token; a failed response only shows the server
        // message.
        HttpService.findGoodsClassApp(getActivity(), new ShowData<FindGoodsClassBean>() {
            @Override
            public void showData(final FindGoodsClassBean beans) {
                if (beans.isSuccess()) {
                    // Clearing first keeps repeated resumes from stacking duplicate classes.
                    classifyList.clear();
                    for (int i = 0; i < beans.getData().size(); i++) {
                        final ClassifyData data = new ClassifyData(beans.getData().get(i).getClassid(), beans.getData().get(i).getClassname());
                        classifyList.add(data);
                    }
                    // Old buttons and dividers are removed and a fresh radioButtons list is made,
                    // so each response yields one button per class.
                    radioGroup.removeAllViews();
                    radioButtons = new ArrayList<RadioButton>();
                    // Button rows are 50dp tall and dividers 1dp, both converted to pixels for
                    // this context.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dipToPx(context, 50));
                    RadioGroup.LayoutParams pa = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dipToPx(context, 1));
                    for (final ClassifyData classifyData : classifyList) {
                        radioButton = new RadioButton(context);
                        // RadioGroup tracks the checked child by view id, so each button takes one
                        // from its class object's hash.
                        radioButton.setId(classifyData.hashCode());
                        radioButton.setBackgroundResource(R.drawable.classify_radio_selector);
                        // A transparent button drawable hides the radio mark, leaving only the
                        // selector background.
                        radioButton.setButtonDrawable(android.R.color.transparent);
                        radioButton.setTextColor(context.getResources().getColor(R.color.text_color));
                        radioButton.setText(classifyData.getClassname());
                        radioButton.setTextSize(16);
                        radioButton.setGravity(Gravity.CENTER);
                        // Starts as the last clicked class's id, or the first class's id before any
                        // click; a click replaces it with the clicked class's id. The pull and page
                        // handlers read this tag to pick the class.
                        radioButton.setTag(selected != null ? selected : classifyList.get(0).getClassid());
                        // The group listener is replaced on every pass and the last one stays; it
                        // paints the checked button in the default color and every other button
                        // black.
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                for (RadioButton button : radioButtons) {
                                    if (!button.isChecked()) {
                                        button.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                                    } else {
                                        button.setTextColor(getActivity().getResources().getColor(R.color.default_color));
                                    }
                                }
                            }
                        });
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Paging goes back to 2 because this click loads page 1 of the
                                // class.
                                isClick = true;
                                pageIndexT = 2;
                                // radioButton here is the field, which after the loop refers to
                                // the last button built; the pull handlers and showData read the
                                // class id from that tag.
                                radioButton.setTag(classifyData.getClassid());
                                selected = radioButton.getTag().toString();

                                // A class id of 3, say, is requested inline with an empty city,
                                // while class id 1 goes through findGoodsListApp, which sends the
                                // city id. Both paths replace the rows in dataList and stamp each
                                // row with the clicked class id.
                                if (Integer.parseInt(radioButton.getTag().toString()) != 1) {
                                    HttpService.findGoodsListApp(getActivity(), new ShowData<FindGoodsListBean>() {
                                        @Override
                                        public void showData(FindGoodsListBean findGoodsListBean) {
                                            if (findGoodsListBean.isSuccess()) {
                                                // Clearing in place keeps the adapter bound to the
                                                // same list object.
                                                dataList.clear();
                                                for (FindGoodsListDataBean bean : findGoodsListBean.getData()) {
                                                    bean.setClassid(Integer.parseInt(classifyData.getClassid()));
                                                    dataList.add(bean);
                                                }
                                                // adapter stays null until the first-page load
                                                // succeeds, so a click before then fills dataList
                                                // without a redraw.
                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                ToastTools.show(context, findGoodsListBean.getMsg());
                                            }
                                        }
                                    }, new FindGoodsListPostBean("", Integer.parseInt(classifyData.getClassid()), 1, UserData.getToken(getActivity())));
                                } else {
                                    findGoodsListApp(Integer.parseInt(classifyData.getClassid()), 1);
                                }
                            }
                        });
                        // Each button is followed by a divider, so group children alternate button
                        // and divider, and child 0 is the first button.
                        radioGroup.addView(radioButton, params);
                        View v = new View(context);
                        v.setBackgroundColor(context.getResources().getColor(R.color.text_hint_color));
                        radioGroup.addView(v, pa);
                        radioButtons.add(radioButton);
                    }
                    // Runs only until the first click: it loads page 1 of the first class with the
                    // city id, then creates the adapter and the refresh listeners.
                    if (!isClick) {
                    HttpService.findGoodsListApp(getActivity(), new ShowData<FindGoodsListBean>() {
                        @Override
                        public void showData(FindGoodsListBean findGoodsListBean) {
                            if (findGoodsListBean.isSuccess()) {
                                // A new list goes to a new adapter here, replacing the list made
                                // in init.
                                dataList = new ArrayList<FindGoodsListDataBean>();
                                for (FindGoodsListDataBean bean : findGoodsListBean.getData()) {
                                    // Each row's class id comes from the tag of the button held in
                                    // the field, which is the last button built.
                                    bean.setClassid(Integer.parseInt(radioButton.getTag().toString()));
                                    dataList.add(bean);
                                }
                                adapter = new ClassifyAdapter(context, dataList);
                                adapter.setClassifyInterface(ClassifyFragment.this);
                                gridView.setAdapter(adapter);
                                // 设置上拉下拉
                                gridView.setMode(PullToRefreshBase.Mode.BOTH);
                                // 设置上拉下拉监听
                                gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                                    @Override
                                    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                                        // A pull-down empties the grid at once, resets paging and
                                        // requests page 1; showData then appends the response to
                                        // the emptied list. Because isAdd is false, that append
                                        // does not advance the page.
                                        dataList.clear();
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        pageIndexT = 2;
                                        isAdd = false;

                                        // Class id 1 sends the user's city id and any other class
                                        // an empty city, as on the click path.
                                        if (Integer.parseInt(radioButton.getTag().toString()) == 1) {
                                            HttpService.findGoodsListApp(getActivity(), ClassifyFragment.this, new FindGoodsListPostBean(UserData.getInstance().getCityid(getActivity()), Integer.parseInt(radioButton.getTag().toString()), 1, UserData.getToken(getActivity())));
                                        } else {
                                            HttpService.findGoodsListApp(getActivity(), ClassifyFragment.this, new FindGoodsListPostBean("", Integer.parseInt(radioButton.getTag().toString()), 1, UserData.getToken(getActivity())));
                                        }
                                    }

                                    @Override
                                    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                                        // isComplete is cleared here and set back when the
                                        // response arrives, so the refresh indicator closes
                                        // once the request finishes.
                                        isAdd = true;
                                        isComplete = false;
                                        // Asks for page pageIndexT, which is 2 right after a
                                        // reload.
                                        if (Integer.parseInt(radioButton.getTag().toString()) == 1) {
                                            HttpService.findGoodsListApp(getActivity(), ClassifyFragment.this, new FindGoodsListPostBean(UserData.getInstance().getCityid(getActivity()), Integer.parseInt(radioButton.getTag().toString()), pageIndexT, UserData.getToken(getActivity())));
                                        } else {
                                            HttpService.findGoodsListApp(getActivity(), ClassifyFragment.this, new FindGoodsListPostBean("", Integer.parseInt(radioButton.getTag().toString()), pageIndexT, UserData.getToken(getActivity())));
                                        }
                                    }
                                });
                            } else {
                                ToastTools.show(context, findGoodsListBean.getMsg());
                            }
                        }
                    }, new FindGoodsListPostBean(UserData.getInstance().getCityid(getActivity()), Integer.parseInt(classifyList.get(0).getClassid()), 1, UserData.getToken(getActivity())));

                    }
                    // Restores the checked button, which also recolors the group through its
                    // listener. With no earlier click, the first child is checked. Otherwise
                    // selected "1" and "2" each map to a fixed button label, and any other id maps
                    // to a third label.
                    if (selected == null) {
                        ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
                    } else {
                        if (selected.equals("1")) {
                            for (RadioButton button : radioButtons) {
                                if (button.getText().equals("油品")) {
                                    button.setChecked(true);
                                }
                            }
                        } else if (selected.equals("2")) {
                            for (RadioButton button : radioButtons) {
                                if (button.getText().equals("配件")) {
                                    button.setChecked(true);
                                }
                            }
                        } else {
                            for (RadioButton button : radioButtons) {
                                if (button.getText().equals("二手机")) {
                                    button.setChecked(true);
                                }
                            }
                        }
                    }

                } else {
                    ToastTools.show(context, beans.getMsg());
                }
            }
        }, new FindGoodsClassPostBean(UserData.getToken(getActivity())));
    }

    /**
     * Fetches one page of a class with the user's city id, replaces the rows in dataList and
     * stamps each row with classid. The click path uses it for class id 1, always with page 1.
     */
    private void findGoodsListApp(final int classid, int pageIndex) {
        HttpService.findGoodsListApp(getActivity(), new ShowData<FindGoodsListBean>() {
            @Override
            public void showData(FindGoodsListBean findGoodsListBean) {
                if (findGoodsListBean.isSuccess()) {
                    dataList.clear();
                    for (FindGoodsListDataBean bean : findGoodsListBean.getData()) {
                        // 给分类Id赋值
                        bean.setClassid(classid);
                        dataList.add(bean);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastTools.show(context, findGoodsListBean.getMsg());
                }
            }
        }, new FindGoodsListPostBean(UserData.getInstance().getCityid(getActivity()), classid, pageIndex, UserData.getToken(getActivity())));
    }

    /**
     * Adapter callback through ClassifyInterface. Emptying radioButtons makes chooseType do
     * nothing and the checked listener recolor nothing until the next class response rebuilds the
     * list.
     */
    @Override
    public void putInOrder() {
        radioButtons.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads classes on every resume, so the buttons are rebuilt and the last selection is
        // restored from selected.
        findGoodsClassApp();
    }

    /**
     * Receives the responses of both pull handlers: it appends rows to dataList, closes the
     * refresh indicator and advances paging after a pull-up that brought rows.
     */
    @Override
    public void showData(FindGoodsListBean findGoodsListBean) {
        // Row count before appending, compared at the end to see whether this page added rows.
        int x = dataList.size();
        if (findGoodsListBean.isSuccess()) {
            for (FindGoodsListDataBean bean : findGoodsListBean.getData()) {
                bean.setClassid(Integer.parseInt(radioButton.getTag().toString()));
                dataList.add(bean);
            }
            // adapter is set here, because the pull listeners that lead to this call are
            // registered only after it is created.
            adapter.notifyDataSetChanged();
            // Set on success and on failure alike, so the indicator closes either way.
            isComplete = true;
        } else {
            ToastTools.show(context, findGoodsListBean.getMsg());
            isComplete = true;
        }
        if (isComplete && gridView.isRefreshing()) {
            gridView.onRefreshComplete();
        }
        // 根据adapter更新判断是否可以继续添加
        if (isAdd) {
            // With 10 rows, a pull-up at pageIndexT 2 that adds 10 more gives 20 > 10, so the next
            // pull-up asks for page 3. An empty page leaves paging at 2 and isAdd true.
            if (dataList.size() > x) {
                pageIndexT += 1;
                isAdd = false;
            }
        }
    }
}
