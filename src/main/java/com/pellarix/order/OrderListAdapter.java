/*
 * Binds a list of order beans to recycled list rows that show the order time, picture, optional
 * logo, name, quantity, amounts due and paid, and a set of action controls. getView reuses a
 * ViewHolder stored in each row's tag and resets every optional control to GONE. It then chooses
 * which controls to show from the order's state combined with the adapter-wide type given to the
 * constructor. Every click on a row or a control goes to the single EventListener, with the bean
 * and that type. A row click also passes a label chosen from the buttons that ended up visible.
 */
package com.pellarix.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.utils.ImageUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference. It is null until setData runs, and getCount reports zero
     * rows while it is null.
     */
    private List<PagelistorderAppDataBean> mList;
    private Context mContext;
    /**
     * Fixed at construction. It selects the inner switch branch in getView and is passed back on
     * every callback. Only values 1 to 4 reach a branch, so any other value leaves all action
     * controls hidden.
     */
    private int type;
    /**
     * May be null. Every handler checks it at click time, so clicks do nothing until
     * setEventListener supplies a listener.
     */
    private EventListener eventListener;
    /**
     * Scratch arrays shared by all getView calls. Each bound row overwrites them, so they only
     * ever hold the last row's split values.
     */
    private String[] nums;
    private String[] units;

    public OrderListAdapter(Context mContext, int type) {

        this.mContext = mContext;
        this.type = type;
    }

    /**
     * Only swaps the reference and does not notify the list, so the caller must call
     * notifyDataSetChanged for the rows to refresh.
     */
    public void setData(List<PagelistorderAppDataBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0, so no row is requested before data arrives.
        return (mList != null && mList.size() > 0) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (mList != null && mList.size() > 0) ? mList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot, not a particular order, across
        // setData calls.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder mViewHolder = null;
        // A non-null convertView was inflated by an earlier call and already carries its holder in
        // the tag. Only a null one needs inflating and lookups.
        if (view != null) {
            mViewHolder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(mContext, R.layout.item_orderlist, null);
            mViewHolder = new ViewHolder();
            mViewHolder.txtCreateOrderTime = (TextView) view.findViewById(R.id.txtCreateOrderTime);
            mViewHolder.igvOrderPicture = (ImageView) view.findViewById(R.id.igvOrderPicture);
            mViewHolder.igvLogo = (ImageView) view.findViewById(R.id.igvLogo);
            mViewHolder.txtGoodName = (TextView) view.findViewById(R.id.txtGoodName);
            mViewHolder.txtGoodNum = (TextView) view.findViewById(R.id.txtGoodNum);
            mViewHolder.txtShoulMoney = (TextView) view.findViewById(R.id.txtShoulMoney);
            mViewHolder.txtAlreadyMoney = (TextView) view.findViewById(R.id.txtAlreadyMoney);
            mViewHolder.btnCancelOrder = (Button) view.findViewById(R.id.btnCancelOrder);
            mViewHolder.btnTrackOrder = (Button) view.findViewById(R.id.btnTrackOrder);
            mViewHolder.btnCommentOrder = (Button) view.findViewById(R.id.btnCommentOrder);
            mViewHolder.btnAgainBuyOrder = (Button) view.findViewById(R.id.btnAgainBuyOrder);
            mViewHolder.llayoutSeparateBill = (LinearLayout) view.findViewById(R.id.llayoutSeparateBill);
            mViewHolder.igvSeparateBill = (ImageView) view.findViewById(R.id.igvSeparateBill);
            mViewHolder.igvComplitedOrder = (ImageView) view.findViewById(R.id.igvComplitedOrder);
            mViewHolder.igvCancelOrder = (ImageView) view.findViewById(R.id.igvCancelOrder);
            // Storing the holder lets later reuses skip every findViewById call.
            view.setTag(mViewHolder);
        }
        // Reads the list directly. This relies on the ListView only asking for positions below
        // getCount.
        final PagelistorderAppDataBean dataBean = mList.get(position);
        //初始化数据
        mViewHolder.btnCancelOrder.setVisibility(View.GONE);
        mViewHolder.btnTrackOrder.setVisibility(View.GONE);
        mViewHolder.btnCommentOrder.setVisibility(View.GONE);
        mViewHolder.btnAgainBuyOrder.setVisibility(View.GONE);
        mViewHolder.igvComplitedOrder.setVisibility(View.GONE);
        mViewHolder.llayoutSeparateBill.setVisibility(View.GONE);
        mViewHolder.igvCancelOrder.setVisibility(View.GONE);

        if (dataBean != null) {
            // A null ischange becomes "0", so the later equals calls never run on null and such
            // orders count as unchanged.
            final String isChange = dataBean.getIschange() == null ? "0" : dataBean.getIschange();
            final int state = dataBean.getState();

            ImageUtils.displayImage(mContext, dataBean.getImg(), mViewHolder.igvOrderPicture, R.drawable.load);
            // Only an isoil of 0 hides the logo. Any other value shows it and loads logourl, with
            // the load drawable as placeholder.
            if (dataBean.getIsoil() == 0) {
                mViewHolder.igvLogo.setVisibility(View.GONE);
            } else {
                mViewHolder.igvLogo.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(mContext, dataBean.getLogourl(), mViewHolder.igvLogo, R.drawable.load);
            }
            mViewHolder.txtCreateOrderTime.setText("下单时间：" + dataBean.getCreatetime());
            mViewHolder.txtGoodName.setText(dataBean.getGoodsname());

            // Pairs each quantity with its unit by index and joins the pairs with commas. For
            // example, buynum "2,3" and units "kg,pcs" give "2kg,3pcs". If either field is null,
            // or there are fewer units than quantities, the exception is caught and num keeps the
            // pairs built so far.
            String num = "";
            try {
                nums = dataBean.getBuynum().split(",");
                units = dataBean.getBuynum_unit().split(",");

                for (int i = 0; i < nums.length; i++) {
                    num += nums[i] + units[i];
                    if (i != nums.length - 1) {
                        num += ",";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty totalprice is shown as 0, the same as payprice below. For example, "12.5" is
            // shown as "12.50".
            String shouldMoney = "应付金额：" + "￥" + new DecimalFormat("0.00").format(TextUtils.isEmpty(dataBean.getTotalprice()) ? 0d : Double.parseDouble(dataBean.getTotalprice()));//获取应付金额
            SpannableString sbString = new SpannableString(shouldMoney);
            // Index 5 is the length of the five-character label, so only the currency sign and
            // amount turn red.
            sbString.setSpan(new ForegroundColorSpan(Color.RED), 5, shouldMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mViewHolder.txtShoulMoney.setText(sbString);

            String alreadyMoney = "已付金额：" + "￥" + new DecimalFormat("0.00").format(TextUtils.isEmpty(dataBean.getPayprice()) ? 0d : Double.parseDouble(dataBean.getPayprice()));//获取已付金额
            SpannableString sbString2 = new SpannableString(alreadyMoney);
            // Same layout as the amount due: a five-character label, then red from index 5 to the
            // end.
            sbString2.setSpan(new ForegroundColorSpan(Color.RED), 5, alreadyMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mViewHolder.txtAlreadyMoney.setText(sbString2);

            // 判断状态处理
            switch (state) {
                case 0:
                case 1:
                case 2:
                case 3:
                    isOrderFinish(dataBean, num, false, mViewHolder.txtGoodNum);
                    break;
                case 4:
                case 5:
                    isOrderFinish(dataBean, num, true, mViewHolder.txtGoodNum);
                    break;
            }

            // Chooses the action controls from state first, then from the adapter type.
            // Combinations with no case keep the all-hidden reset.
            switch (state) {
                case 0:
                    switch (type) {
                        case 1:
                            // In the type 1 list, cancel is considered only when totalprice and
                            // paytype are non-null and payprice is non-empty. A payprice above 0
                            // keeps cancel hidden. An unpaid order shows cancel unless
                            // logisticsstate is "2". For example, payprice "0" with a null
                            // logisticsstate shows cancel, while "0.01" hides it.
                            if (dataBean.getTotalprice() != null && dataBean.getPaytype() != null && !TextUtils.isEmpty(dataBean.getPayprice())) {
                                if (Float.parseFloat(dataBean.getPayprice()) > 0) {
                                    mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                                } else {
                                    if (dataBean.getLogisticsstate() != null) {
                                        switch (dataBean.getLogisticsstate()) {
                                            case "2":
                                                mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                                                break;
                                            default:
                                                mViewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                    } else {
                                        mViewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        case 2:
                        case 3:
                        case 4:
                            // Order type 2 makes the quantity INVISIBLE, so its space is kept and
                            // the row layout does not shift. This overrides the visibility that
                            // isOrderFinish set just above.
                            if (dataBean.getType() == 2) {
                                mViewHolder.txtGoodNum.setVisibility(View.INVISIBLE);
                            } else {
                                mViewHolder.txtGoodNum.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;

                case 1:
                    switch (type) {
                        case 4:
                            // A state 1 row in the type 4 list gets the cancel overlay at alpha
                            // 150 of 255, plus the buy-again button. setImageAlpha needs API level
                            // 16, hence the version check.
                            mViewHolder.igvCancelOrder.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mViewHolder.igvCancelOrder.setImageAlpha(150);
                            }
                            mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;

                case 2:
                case 3:
                    switch (type) {
                        case 1:
                            // Same cancel rule as state 0 for the type 1 list.
                            if (dataBean.getTotalprice() != null && dataBean.getPaytype() != null && !TextUtils.isEmpty(dataBean.getPayprice())) {
                                if (Float.parseFloat(dataBean.getPayprice()) > 0) {
                                    mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                                } else {
                                    if (dataBean.getLogisticsstate() != null) {
                                        switch (dataBean.getLogisticsstate()) {
                                            case "2":
                                                mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                                                break;
                                            default:
                                                mViewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                    } else {
                                        mViewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        case 2:
                            // Tracking shows when logisticsstate parses to 1, or for order type 2
                            // whatever the state. Other orders get INVISIBLE. A null
                            // logisticsstate leaves the button GONE from the reset.
                            String temp = dataBean.getLogisticsstate();
                            if (temp != null) {
                                if (Integer.parseInt(temp) == 1) {
                                    mViewHolder.btnTrackOrder.setVisibility(View.VISIBLE);
                                } else {
                                    if (dataBean.getType() == 2) {
                                        mViewHolder.btnTrackOrder.setVisibility(View.VISIBLE);
                                    } else {
                                        mViewHolder.btnTrackOrder.setVisibility(View.INVISIBLE);

                                    }
                                }
                            }
                            break;
                        case 4:
                            // An unchanged order follows the same tracking rule as the type 2
                            // list. Any other ischange value shows only the separate-bill layout.
                            if (isChange.equals("0")) {
                                String temp2 = dataBean.getLogisticsstate();
                                if (temp2 != null) {
                                    if (Integer.parseInt(temp2) == 1) {
                                        mViewHolder.btnTrackOrder.setVisibility(View.VISIBLE);
                                    } else {
                                        if (dataBean.getType() == 2) {
                                            mViewHolder.btnTrackOrder.setVisibility(View.VISIBLE);
                                        } else {
                                            mViewHolder.btnTrackOrder.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            } else {
                                mViewHolder.llayoutSeparateBill.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;

                case 4:
                    switch (type) {
                        case 1:
                            // Same cancel rule as state 0 for the type 1 list.
                            if (dataBean.getTotalprice() != null && dataBean.getPaytype() != null && !TextUtils.isEmpty(dataBean.getPayprice())) {
                                if (Float.parseFloat(dataBean.getPayprice()) > 0) {
                                    mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                                } else {
                                    if (dataBean.getLogisticsstate() != null) {
                                        switch (dataBean.getLogisticsstate()) {
                                            case "2":
                                                mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                                                break;
                                            default:
                                                mViewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                    } else {
                                        mViewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        case 3:
                            // A state 4 order in the type 3 list shows both comment and buy-again,
                            // which makes isCommentOrder true below.
                            if (dataBean.getType() == 2) {
                                mViewHolder.txtGoodNum.setVisibility(View.INVISIBLE);
                            } else {
                                mViewHolder.txtGoodNum.setVisibility(View.VISIBLE);
                            }
                            mViewHolder.btnCommentOrder.setVisibility(View.VISIBLE);
                            mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            // In the type 4 list, an unchanged order gets the same quantity,
                            // comment and buy-again handling as the type 3 list. A changed order
                            // gets the separate-bill layout instead.
                            if (isChange.equals("0")) {
                                if (dataBean.getType() == 2) {
                                    mViewHolder.txtGoodNum.setVisibility(View.INVISIBLE);
                                } else {
                                    mViewHolder.txtGoodNum.setVisibility(View.VISIBLE);
                                }
                                mViewHolder.btnCommentOrder.setVisibility(View.VISIBLE);
                                mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                            } else {
                                mViewHolder.llayoutSeparateBill.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;

                case 5:
                    switch (type) {
                        case 1:
                            // Unlike the other states, state 5 ignores logisticsstate. Here an
                            // unpaid order shows cancel only when its order type is 6.
                            if (dataBean.getTotalprice() != null && dataBean.getPaytype() != null && !TextUtils.isEmpty(dataBean.getPayprice())) {
                                if (Float.parseFloat(dataBean.getPayprice()) > 0) {
                                    mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                                } else {
                                    if (dataBean.getType() == 6) {
                                        mViewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        case 4:
                            // Order type 2 gets nothing here. Any other order type gets the
                            // completed overlay at alpha 150 and buy-again.
                            if (dataBean.getType() != 2) {
                                mViewHolder.igvComplitedOrder.setVisibility(View.VISIBLE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mViewHolder.igvComplitedOrder.setImageAlpha(150);
                                }
                                mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;
            }

            // These flags are read after all visibility changes, and they are final so the row
            // listener keeps this binding's values.
            final boolean isCancelOrder = mViewHolder.btnCancelOrder.getVisibility() == View.VISIBLE;
            final boolean isbtnTrackOrder = mViewHolder.btnTrackOrder.getVisibility() == View.VISIBLE;
            // The comment flag needs both comment and buy-again VISIBLE. The completed flag needs
            // comment GONE with buy-again VISIBLE. Since comment cannot be both, at most one of
            // the two flags is true.
            final boolean isCommentOrder = mViewHolder.btnCommentOrder.getVisibility() == View.VISIBLE &&
                    mViewHolder.btnAgainBuyOrder.getVisibility() == View.VISIBLE;
            final boolean isCompiltedOrder = mViewHolder.btnCommentOrder.getVisibility() == View.GONE &&
                    mViewHolder.btnAgainBuyOrder.getVisibility() == View.VISIBLE;
            // The listener is re-attached on every bind, so a recycled row replaces the one that
            // captured the previous order. The label is chosen in priority order: cancel, track,
            // comment, buy again, then the fallback. For example, state 4 in the type 3 list has
            // no cancel or track, so it sends "评价显示".
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {

                        // 取消按钮显示、跟踪按钮显示、评价按钮显示(其它类型)
                        if (isCancelOrder) {
                            eventListener.itemClick(dataBean, type, "取消显示");
                        } else if (isbtnTrackOrder) {
                            eventListener.itemClick(dataBean, type, "跟踪显示");
                        } else if (isCommentOrder) {
                            eventListener.itemClick(dataBean, type, "评价显示");
                        } else if (isCompiltedOrder) {
                            eventListener.itemClick(dataBean, type, "再次购买显示");
                        } else {
                            eventListener.itemClick(dataBean, type, "其他类型");
                        }
                    }
                }
            });
            // Each control forwards to its own callback with the same bean and type. The listener
            // field is read at click time, not captured.
            mViewHolder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.buttonCancelOrderClick(dataBean, type);
                    }
                }
            });
            mViewHolder.btnTrackOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.buttonTrackOrderClick(dataBean, type);
                    }
                }
            });
            mViewHolder.btnCommentOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.buttonCommentorderClick(dataBean, type);
                    }
                }
            });
            mViewHolder.btnAgainBuyOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.buttonBuyAgainOrderClick(dataBean, type);
                    }
                }
            });
            // The click is attached to the layout, not to igvSeparateBill, so taps anywhere in the
            // layout reach the callback.
            mViewHolder.llayoutSeparateBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.imageviewSeparateBillClick(dataBean, type);
                    }
                }
            });
        }
        // For a null bean, this call leaves the controls hidden and sets no text or listeners.
        return view;
    }

    /**
     * Labels the quantity as delivered when isOrderFinish is true and as ordered otherwise. An
     * empty buynum hides the view but keeps its space. A null buynum is treated as empty.
     */
    public void isOrderFinish(PagelistorderAppDataBean dataBean, String num, boolean isOrderFinish, TextView view) {
        // num comes from getView. If its split loop failed early, a non-empty buynum can still
        // show a partial or empty quantity after the label.
        if (TextUtils.isEmpty(dataBean.getBuynum())) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (isOrderFinish) {
                view.setText("实送数量：" + num);
            } else {
                view.setText("订货数量：" + num);
            }
        }
    }

    /**
     * Only one listener is kept. Because handlers read this field when clicked, replacing it also
     * affects rows that are already bound.
     */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Callbacks for the row and its controls. Each receives the bound bean and the adapter's type,
     * and itemClick also receives the label chosen in getView.
     */
    public interface EventListener {
        void buttonCancelOrderClick(PagelistorderAppDataBean dataBean, int type);

        void buttonTrackOrderClick(PagelistorderAppDataBean dataBean, int type);

        void buttonCommentorderClick(PagelistorderAppDataBean dataBean, int type);

        void buttonBuyAgainOrderClick(PagelistorderAppDataBean dataBean, int type);

        void imageviewSeparateBillClick(PagelistorderAppDataBean dataBean, int type);

        void itemClick(PagelistorderAppDataBean dataBean, int type, String holdString);
    }

    /**
     * Per-row cache of the child views, created once per inflated row and kept in that row's tag.
     */
    class ViewHolder {
        private TextView txtCreateOrderTime;//下单时间
        private ImageView igvOrderPicture;//商品图片
        private ImageView igvLogo;//商品类型图片
        private TextView txtGoodName;//商品名
        private TextView txtGoodNum;//商品数量
        private TextView txtShoulMoney;//应付金额
        private TextView txtAlreadyMoney;//已付金额
        private Button btnCancelOrder;//取消订单
        private Button btnTrackOrder;//跟踪订单
        private Button btnCommentOrder;//评价订单
        private Button btnAgainBuyOrder;//再次购买
        private LinearLayout llayoutSeparateBill;
        private ImageView igvSeparateBill;
        private ImageView igvComplitedOrder;
        private ImageView igvCancelOrder;
    }
}
