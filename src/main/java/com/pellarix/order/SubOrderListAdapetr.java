/*
 * Fills a list with split-order rows showing the order id, delivery and car numbers, a transport
 * name and phone, plus action buttons and stamp images chosen by the order's state. setData
 * supplies the list, and getView reuses row views through a ViewHoler kept as the view's tag,
 * first hiding every button and stamp, then showing those the state calls for. Click flags are
 * derived from the resulting visibilities, and row and button clicks are reported with the row's
 * bean to the one EventListener given through setEventListener; with no listener set, clicks do
 * nothing.
 */
package com.pellarix.order;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellarix.R;
import com.pellarix.http.bean.PagelistorderAppDataBean;

import java.util.List;

/**
 * 拆分订单列表adaper
 */
public class SubOrderListAdapetr extends BaseAdapter {

    private Context mContext;
    /**
     * Rows to show; null is treated as an empty list.
     */
    private List<PagelistorderAppDataBean> list;
    /**
     * Receives every row and button click; it is read when a click happens, so it may be set after
     * rows are shown.
     */
    private OrderListAdapter.EventListener eventListener;

    public SubOrderListAdapetr(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list reference; this method triggers no redraw of the list.
     */
    public void setData(List<PagelistorderAppDataBean> data) {
        this.list = data;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0, so getView is only asked for rows when the list has
        // elements.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Null for a missing or empty list; otherwise list.get applies, which throws for a
        // position outside the list.
        return (list != null && list.size() > 0) ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler mViewHolder;
        // A new row is inflated only when no recycled view is offered; its holder is stored as the
        // tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_suborderlist, null);
            mViewHolder = new ViewHoler(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHoler) convertView.getTag();
        }
        // The list is non-null here because getCount returns 0 for a null list.
        final PagelistorderAppDataBean dataBean = list.get(position);
        // A recycled row keeps the visibilities of the order it last showed, so everything is
        // hidden first and each state branch only turns on what it needs.
        mViewHolder.btnCancelOrder.setVisibility(View.GONE);
        mViewHolder.btnTrackOrder.setVisibility(View.GONE);
        mViewHolder.btnCommentOrder.setVisibility(View.GONE);
        mViewHolder.btnAgainBuyOrder.setVisibility(View.GONE);
        mViewHolder.igvFinishOrder.setVisibility(View.GONE);
        mViewHolder.igvCancelOrder.setVisibility(View.GONE);
        // For a null element only the hiding above is done; texts and click listeners are left as
        // set before.
        if (dataBean != null) {
            int state = dataBean.getState();
            mViewHolder.txtOrderNumber.setText("拆分订单：" + dataBean.getOrderid());
            mViewHolder.txtDeliveryNum.setText(dataBean.getBuynum());
            mViewHolder.txtOilCarNumber.setText(dataBean.getCarnum());
            mViewHolder.txtSuperCarGo.setText(dataBean.getTransname());
            mViewHolder.txtPhone.setText(dataBean.getTransphone());
            switch (state) {
                case 0:
                    // State 0: cancel is shown only when total price and pay type are non-null,
                    // pay price is non-empty and parses to 0 or less, and the logistics state is
                    // not "2". Example: pay price "0" with logistics state null shows it; pay
                    // price "12.5" hides it. A non-numeric pay price makes Float.parseFloat throw.
                    if (dataBean.getTotalprice() != null && dataBean.getPaytype() != null
                            && !TextUtils.isEmpty(dataBean.getPayprice())) {
                        float paytype = Float.parseFloat(dataBean.getPayprice());
                        if (paytype > 0) {
                            mViewHolder.btnCancelOrder.setVisibility(View.GONE);
                        }
                        else {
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
                case 1:
                    mViewHolder.igvCancelOrder.setVisibility(View.VISIBLE);
                    // setImageAlpha exists from API 16 on; 150 of 255 makes the stamp partly
                    // see-through, while older devices show it fully opaque.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mViewHolder.igvCancelOrder.setImageAlpha(150);
                    }
                    mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                    // States 2 and 3: a logistics state of "1" shows buy-again; any other number
                    // shows it only for type 2 and otherwise makes it INVISIBLE, which keeps its
                    // space in the layout. A null logistics state leaves it hidden, and
                    // non-numeric text makes Integer.parseInt throw.
                    String temp = dataBean.getLogisticsstate();
                    if (temp != null) {
                        int logisticstype = Integer.parseInt(temp);
                        if (logisticstype == 1) {
                            mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                        } else {
                            if (dataBean.getType() == 2) {
                                mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                            } else {
                                mViewHolder.btnAgainBuyOrder.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    break;
                // State 4 is the only branch that shows the comment button.
                case 4:
                    mViewHolder.btnCommentOrder.setVisibility(View.VISIBLE);
                    mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // State 5 shows the faded finish stamp and buy-again only when type is not 2;
                    // for type 2 the row has no actions.
                    if (dataBean.getType() != 2) {
                        mViewHolder.igvFinishOrder.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mViewHolder.igvFinishOrder.setImageAlpha(150);
                        }
                        mViewHolder.btnAgainBuyOrder.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            // The flags are read back from the visibilities set above and captured as finals for
            // the row listener, which reads them at click time.
            final boolean cancelOrderEnabled = mViewHolder.btnCancelOrder.getVisibility() == View.VISIBLE;
            final boolean trackOrderEnabled = mViewHolder.btnTrackOrder.getVisibility() == View.VISIBLE;
            // Comment needs both comment and buy-again visible, which only state 4 gives; a
            // completed order is buy-again without comment. Example: state 5 with type 1 shows
            // buy-again only, so isCompiltedOrder is true and commentOrderEnabled false.
            final boolean commentOrderEnabled = mViewHolder.btnCommentOrder.getVisibility() == View.VISIBLE
                    && mViewHolder.btnAgainBuyOrder.getVisibility() == View.VISIBLE;
            final boolean isCompiltedOrder = mViewHolder.btnCommentOrder.getVisibility() == View.GONE
                    && mViewHolder.btnAgainBuyOrder.getVisibility() == View.VISIBLE;
            // The first matching flag decides the action code passed with the bean: 1 cancel, 2
            // track, 3 comment, 4 completed; every other row also sends 4, differing only in the
            // label.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        if (cancelOrderEnabled) {
                            eventListener.itemClick(dataBean, 1, "取消显示");
                        } else if (trackOrderEnabled) {
                            eventListener.itemClick(dataBean, 2, "跟踪显示");
                        } else if (commentOrderEnabled) {
                            eventListener.itemClick(dataBean, 3, "评价显示");
                        } else if (isCompiltedOrder) {
                            eventListener.itemClick(dataBean, 4, "再次购买显示");
                        } else {
                            eventListener.itemClick(dataBean, 4, "其他类型");
                        }
                    }
                }
            });
            // Button listeners are replaced on every bind so a recycled button reports the bean of
            // its current row; each passes -1 as the second argument.
            mViewHolder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.buttonCancelOrderClick(dataBean, -1);
                    }
                }
            });
            mViewHolder.btnTrackOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.buttonTrackOrderClick(dataBean, -1);
                    }
                }
            });
            mViewHolder.btnCommentOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.buttonCommentorderClick(dataBean, -1);
                    }
                }
            });
            mViewHolder.btnAgainBuyOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.buttonBuyAgainOrderClick(dataBean, -1);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Shared by all rows; passing null turns every click into a no-op.
     */
    public void setEventListener(OrderListAdapter.EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Holds one row's child views; one instance is created per inflated row and kept in its tag.
     */
    public static class ViewHoler {
        @BindView(R.id.txtOrderNumber)
        TextView txtOrderNumber;
        //交货号
        @BindView(R.id.txtDeliveryNum)
        TextView txtDeliveryNum;
        //车牌号
        @BindView(R.id.txtOilCarNumber)
        TextView txtOilCarNumber;
        @BindView(R.id.txtSuperCarGo)
        TextView txtSuperCarGo;
        @BindView(R.id.txtPhone)
        TextView txtPhone;
        @BindView(R.id.llayoutFuncion)
        LinearLayout llayoutFuncion;
        @BindView(R.id.btnCancelOrder)
        Button btnCancelOrder;
        @BindView(R.id.btnTrackOrder)
        Button btnTrackOrder;
        @BindView(R.id.btnCommentOrder)
        Button btnCommentOrder;
        @BindView(R.id.btnAgainBuyOrder)
        Button btnAgainBuyOrder;
        @BindView(R.id.igvFinishOrder)
        ImageView igvFinishOrder;
        @BindView(R.id.igvCancelOrder)
        ImageView igvCancelOrder;

        /**
         * ButterKnife.bind fills the annotated fields from the row view, so the layout must
         * contain each bound id.
         */
        public ViewHoler(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
