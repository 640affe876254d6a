/*
 * Shows the goods of one order and lets the user rate the order and send a comment. onCreate binds
 * the views, reads the order passed in the launching intent's extras under the key "data", and
 * then asks the server for that order's details. The reply fills the goods list with one inflated
 * row per item. Pressing the commit button sends the three star ratings, the remark text and the
 * user token for the same order id. On success it returns RESULT_OK to the caller and closes.
 */
package com.pellarix.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.base.interfaces.ShowData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddordercommentBean;
import com.pellarix.http.bean.GoodsBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.bean.ShoworderBean;
import com.pellarix.http.bean.ShoworderDataBean;
import com.pellarix.http.postbean.AddordercommentPostBean;
import com.pellarix.http.postbean.ShoworderPostBean;
import com.pellarix.utils.ImageUtils;
import com.pellarix.view.MyToast;

import java.util.List;

public class CommentActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.llayoutGoodslist)
    LinearLayout llayoutGoodslist;
    @BindView(R.id.rtbContribution)
    RatingBar rtbContribution;
    @BindView(R.id.rtbProductQuality)
    RatingBar rtbProductQuality;
    @BindView(R.id.rtbProductDescribe)
    RatingBar rtbProductDescribe;
    @BindView(R.id.edtCommentRemark)
    EditText edtCommentRemark;
    @BindView(R.id.btnCommitButton)
    Button btnCommitButton;

    /**
     * The order passed in by the caller. Both the details request and the comment request take its
     * order id, so it has to be set before setData runs.
     */
    private PagelistorderAppDataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must come before any field is used, because headTitle and the other view fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        headTitle.setText("评论");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            dataBean = bundle.getParcelable("data");

        }
        // Runs after the extras are read, because the request it sends reads dataBean's order id.
        setData();
    }

    private void setData() {
        HttpService.showOrder(this, new ShowData<ShoworderBean>() {
            @Override
            public void showData(ShoworderBean showorderBean) {
                if (showorderBean.isSuccess()) {
                    // Only the first entry of the returned data list is used, and its goods become
                    // the rows of llayoutGoodslist.
                    ShoworderDataBean bean = showorderBean.getData().get(0);
                    if (bean != null) {
                        initGoods(bean.getGoods());
                    }
                } else {
                    // On failure the server's message is shown and the goods list stays empty.
                    Toast.makeText(CommentActivity.this, showorderBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ShoworderPostBean(UserData.getToken(this), dataBean.getOrderid()));
    }

    private void initGoods(List<GoodsBean> goods) {
        // Each call appends rows in list order to whatever llayoutGoodslist already holds. Nothing
        // is removed first.
        for (GoodsBean goodsBean : goods) {
            // The row is inflated without a parent and is attached later by addView at the end of
            // the loop.
            View view = View.inflate(this, R.layout.item_orderdetailgood, null);

            ImageView igvPicture = (ImageView) view.findViewById(R.id.igv_goods_picture);
            final ImageView igvLoGo = (ImageView) view.findViewById(R.id.igv_logo);
            TextView txtName = (TextView) view.findViewById(R.id.tv_order_name);
            TextView txtOrderNum = (TextView) view.findViewById(R.id.tv_num);
            TextView txtOrderNumber = (TextView) view.findViewById(R.id.tv_orderNumber);
            TextView txtOrderTime = (TextView) view.findViewById(R.id.tv_order_time);

            // The picture goes through the ImageUtils helper with R.drawable.load as its
            // placeholder. The logo below uses Glide directly so the code can react when loading
            // fails.
            ImageUtils.displayImage(this, goodsBean.getPicurl(), igvPicture, R.drawable.load);

            // The logo is loaded into a SimpleTarget instead of straight into the ImageView, so
            // the view can be hidden on failure. igvLoGo is final because the anonymous callback
            // captures it.
            Glide
                    .with(this)
                    .load(goodsBean.getLogo())
                    .placeholder(R.drawable.load)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The logo becomes visible only once a drawable has arrived.
                            igvLoGo.setImageDrawable(resource);
                            igvLoGo.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            igvLoGo.setVisibility(View.GONE);
                        }
                    });
            txtName.setText(goodsBean.getGoodsname());
            // The count, order-number and time fields are hidden with INVISIBLE, which keeps their
            // space in the row, unlike GONE.
            txtOrderNumber.setVisibility(View.INVISIBLE);
            txtOrderTime.setVisibility(View.INVISIBLE);
            txtOrderNum.setVisibility(View.INVISIBLE);

            llayoutGoodslist.addView(view);
        }
    }

    @OnClick(R.id.btnCommitButton)
    public void onClick() {
        // Each rating is cast to int, which drops any fraction: a rating of 3.5 is sent as 3.
        HttpService.addOrderComment(this, new ShowData<AddordercommentBean>() {
            @Override
            public void showData(AddordercommentBean addordercommentBean) {
                if (addordercommentBean.isSuccess()) {
                    new MyToast(CommentActivity.this, "发表评论成功", R.drawable.happy, Gravity.CENTER);
                    // RESULT_OK tells the activity that started this one for a result that the
                    // comment was accepted.
                    CommentActivity.this.setResult(RESULT_OK);
                    CommentActivity.this.finish();
                } else {
                    Toast.makeText(CommentActivity.this, addordercommentBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new AddordercommentPostBean(dataBean.getOrderid(), (int) rtbContribution.getRating(), (int) rtbProductQuality.getRating(), (int) rtbProductDescribe.getRating(), edtCommentRemark.getText().toString(), UserData.getToken(this)));
    }
}
