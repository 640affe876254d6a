/*
 * Shows two product lists in one ListView: each entry of the first list gets its own full-width
 * row, and the second list then follows, two entries per row. Rows before the first list's size
 * use the single-item layout; each later row maps to second-list index (position - firstSize) * 2
 * and the entry after it. getCount caches the first list's size, and getItemViewType reads that
 * cache, so type lookups reflect the sizes seen at the last getCount call. Taps on either kind of
 * cell go to one ItemClickListener, which is read at tap time.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.http.bean.ClassilyBean;
import com.pellarix.utils.CharacterJoint;
import com.pellarix.utils.ImageUtils;

import java.util.List;

public class ClassifyShopAdapter extends BaseAdapter {
    private Context mContext;
    private List<ClassilyBean.SlefSupportlistBean> mFirstList;
    private List<ClassilyBean.OtherlistBean> mSecondList;
    /**
     * Two view types make the ListView recycle a row only into a view of the same layout, so the
     * holder cast in getView matches the tag.
     */
    private final int TYPE_COUNT = 2;
    private final int FIRST_TYPE = 0;
    private final int OTHERS_TYPE = 1;
    /**
     * Assigned only in getCount; setData leaves it unchanged.
     */
    private int mFristSize = 0;

    public ClassifyShopAdapter(Context context, List<ClassilyBean.SlefSupportlistBean> firstList,
                               List<ClassilyBean.OtherlistBean> secondList) {
        this.mContext = context;
        this.mFirstList = firstList;
        this.mSecondList = secondList;
    }

    /**
     * Replaces both lists without notifying the view; the list redraws only after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<ClassilyBean.SlefSupportlistBean> firstList,
                        List<ClassilyBean.OtherlistBean> secondList) {
        this.mFirstList = firstList;
        this.mSecondList = secondList;
    }

    @Override
    public int getCount() {
        int count = 0;
        // If either list is null the count is zero and mFristSize keeps its old value. Example: 3
        // first items and 5 second items give 3 + 2 + 1 = 6 rows, and the odd fifth item gets a
        // row of its own.
        if (null != mFirstList && null != mSecondList) {
            mFristSize = mFirstList.size();
            // Items of the second list are shown two per row
            count = mFirstList.size() + mSecondList.size() / 2 + mSecondList.size() % 2;
        }

        return count;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 first items, positions 0 to 2 are FIRST_TYPE and position 3 onward is
        // OTHERS_TYPE.
        return (position < mFristSize) ? FIRST_TYPE : OTHERS_TYPE;
    }

    @Override
    public Object getItem(int i) {
        // For a paired row only the left entry is returned; the right entry cannot be reached
        // through getItem.
        return (i < mFirstList.size()) ? mFirstList.get(i) : mSecondList.get((i - mFirstList.size()) * 2);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, not an id taken from the item.
        return i;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        ViewHodlerSecond viewHodlerSecond = null;
        ViewHolderFirst holderFirst = null;
        // A new view is built for its type and its children are cached in the matching holder; a
        // recycled view already carries the holder for its type.
        if (convertview == null) {
            switch (type) {
                case FIRST_TYPE:
                    holderFirst = new ViewHolderFirst();
                    convertview = View.inflate(mContext, R.layout.item_fg_my_goods, null);
                    holderFirst.mGoodsPicture = convertview.findViewById(R.id.pictrue_image);
                    holderFirst.mGoodsName = convertview.findViewById(R.id.goods_name_tv);
                    holderFirst.mGoodsLitePrice = convertview.findViewById(R.id.price_lite);
                    holderFirst.mGoodsTonePrice = convertview.findViewById(R.id.price_ton);
                    holderFirst.item_click_ll = convertview.findViewById(R.id.item_click_ll);
                    convertview.setTag(holderFirst);
                    break;
                case OTHERS_TYPE:
                    viewHodlerSecond = new ViewHodlerSecond();
                    convertview = View.inflate(mContext, R.layout.item_fg_classify, null);
                    viewHodlerSecond.mGoodsPicture = convertview.findViewById(R.id.goods_picture);
                    viewHodlerSecond.mGoodsName = convertview.findViewById(R.id.goods_name_tv);
                    viewHodlerSecond.mGoodsLitePrice = convertview.findViewById(R.id.price_lite);
                    viewHodlerSecond.mGoodsTonePrice = convertview.findViewById(R.id.price_ton);
                    viewHodlerSecond.left_RelativeLayout = convertview.findViewById(R.id.left_RelativeLayout);

                    viewHodlerSecond.mGoodsPicture2 = convertview.findViewById(R.id.goods_picture2);
                    viewHodlerSecond.mGoodsName2 = convertview.findViewById(R.id.goods_name_tv2);
                    viewHodlerSecond.mGoodsLitePrice2 = convertview.findViewById(R.id.price_lite2);
                    viewHodlerSecond.mGoodsTonePrice2 = convertview.findViewById(R.id.price_ton2);
                    viewHodlerSecond.right_RelativeLayout = convertview.findViewById(R.id.right_RelativeLayout);
                    convertview.setTag(viewHodlerSecond);
                    break;
            }
        } else {
            switch (type) {
                case FIRST_TYPE:
                    holderFirst = (ViewHolderFirst) convertview.getTag();
                    break;
                case OTHERS_TYPE:
                    viewHodlerSecond = (ViewHodlerSecond) convertview.getTag();
                    break;
            }
        }

        switch (type) {
            case FIRST_TYPE:
                // For first-type rows the position is used directly as the index into the first
                // list.
                final ClassilyBean.SlefSupportlistBean selfBean = mFirstList.get(position);
                if (null != selfBean) {
                    holderFirst.mGoodsName.setText(selfBean.getGoodsname().isEmpty() ? "" :
                            selfBean.getGoodsname());
                    ImageUtils.displayImage(mContext, selfBean.getHeadurl(), holderFirst.mGoodsPicture, R.drawable.load);
                    // The price range "low-high" is passed with the "/升" suffix, text sizes and
                    // colours to CharacterJoint. The context is cast to Activity here, so the
                    // adapter must be built with an Activity.
                    CharacterJoint.characterNoContent(selfBean.getLowsaleprice() + "-" + selfBean.getGoodsprice(),
                            "/升", 15, 15, R.color.red_color, R.color.text_black, holderFirst.mGoodsLitePrice,
                            (Activity) mContext);
                    // Same treatment for the per-ton price pair, with the "/吨" suffix.
                    CharacterJoint.characterNoContent(selfBean.getLowsalepricedon() + "-" + selfBean.getGoodspricedon()
                            , "/吨", 15, 15, R.color.red_color, R.color.text_black, holderFirst.mGoodsTonePrice,
                            (Activity) mContext);
                    // mListener is read when the row is tapped, so a listener set after binding
                    // still receives the click.
                    holderFirst.item_click_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != mListener) {
                                mListener.onItemClickListener1(selfBean);
                            }
                        }
                    });
                }
                break;
            case OTHERS_TYPE:
                // Example with 3 first items and 5 second items: row 4 gives trueP 2 and shows
                // entries 2 and 3; row 5 gives trueP 4.
                int trueP = (position - mFirstList.size()) * 2;
                final ClassilyBean.OtherlistBean otherBeanLeft = mSecondList.get(trueP);
                if (null != otherBeanLeft) {
                    viewHodlerSecond.mGoodsName.setText(otherBeanLeft.getGoodsname().isEmpty() ? "" :
                            otherBeanLeft.getGoodsname());
                    ImageUtils.displayImage(mContext, otherBeanLeft.getHeadurl(), viewHodlerSecond.mGoodsPicture,
                            R.drawable.load);
                    CharacterJoint.characterNoContent(otherBeanLeft.getLowsaleprice() + "-" +
                                    otherBeanLeft.getGoodsprice(),
                            "/升", 15, 15, R.color.red_color, R.color.text_black, viewHodlerSecond.mGoodsLitePrice,
                            (Activity) mContext);
                    CharacterJoint.characterNoContent(otherBeanLeft.getLowsalepricedon() + "-" +
                                    otherBeanLeft.getGoodspricedon(),
                            "/吨", 15, 15, R.color.red_color, R.color.text_black, viewHodlerSecond.mGoodsTonePrice,
                            (Activity) mContext);

                    viewHodlerSecond.left_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != mListener) {
                                mListener.onItemClickListener2(otherBeanLeft);
                            }
                        }
                    });
                }
                // When the left entry is the last one (an odd count, e.g. trueP 4 of 5), the right
                // half is hidden; otherwise it is shown again, because a recycled row may have
                // hidden it earlier.
                if (trueP == mSecondList.size() - 1) {
                    viewHodlerSecond.right_RelativeLayout.setVisibility(View.GONE);
                } else {
                    viewHodlerSecond.right_RelativeLayout.setVisibility(View.VISIBLE);
                    // The right half shows the entry that follows the left one in the second list.
                    final ClassilyBean.OtherlistBean otherBeanRight = mSecondList.get(trueP + 1);
                    if (null != otherBeanRight) {
                        viewHodlerSecond.mGoodsName2.setText(otherBeanRight.getGoodsname().isEmpty() ? "" :
                                otherBeanRight.getGoodsname());
                        ImageUtils.displayImage(mContext, otherBeanRight.getHeadurl(), viewHodlerSecond.mGoodsPicture2,
                                R.drawable.load);
                        CharacterJoint.characterNoContent(otherBeanRight.getLowsaleprice() + "-" +
                                        otherBeanRight.getGoodsprice(),
                                "/升", 15, 15, R.color.red_color, R.color.text_black,
                                viewHodlerSecond.mGoodsLitePrice2, (Activity) mContext);
                        CharacterJoint.characterNoContent(otherBeanRight.getLowsalepricedon() + "-" +
                                        otherBeanRight.getGoodspricedon(),
                                "/吨", 15, 15, R.color.red_color, R.color.text_black,
                                viewHodlerSecond.mGoodsTonePrice2, (Activity) mContext);

                        // Both halves report second-list items through the same callback method.
                        viewHodlerSecond.right_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (null != mListener) {
                                    mListener.onItemClickListener2(otherBeanRight);
                                }
                            }
                        });
                    }
                }
                break;
        }

        return convertview;
    }

    class ViewHodlerSecond {
        private ImageView mGoodsPicture, mGoodsPicture2;
        private TextView mGoodsName, mGoodsName2, mGoodsLitePrice, mGoodsLitePrice2, mGoodsTonePrice,
                mGoodsTonePrice2;
        private RelativeLayout left_RelativeLayout, right_RelativeLayout;

    }

    class ViewHolderFirst {
        private ImageView mGoodsPicture;
        private TextView mGoodsName, mGoodsLitePrice, mGoodsTonePrice;
        private LinearLayout item_click_ll;

    }

    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private ItemClickListener mListener;

    public ItemClickListener getListener() {
        return mListener;
    }

    public void setListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The first method receives first-list items from single rows; the second receives second-list
     * items from either half of a paired row.
     */
    public interface ItemClickListener {
        void onItemClickListener1(ClassilyBean.SlefSupportlistBean slefSupportlistBean);

        void onItemClickListener2(ClassilyBean.OtherlistBean otherlistBean);
    }
}
