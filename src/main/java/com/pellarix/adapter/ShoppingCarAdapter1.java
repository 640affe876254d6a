/*
 * Binds shopping-cart rows for a ListView from a list of FindShoppingDataBean and turns taps on a
 * row into server calls. getView reuses rows through a ViewHolder and fills in name, images,
 * subtotal, unloading way, unit and quantity. It also attaches listeners that open the goods
 * details page, change the quantity through a dialog or the plus and minus buttons, or toggle
 * selection. Quantity changes go through HttpService.updateShopSumApp; on success,
 * addOrDeleteSucceed writes the new quantity and the server's subtotal back into the bean and the
 * row, then calls the ShoppingCarCheckChangeInterface, which must be set before then. Selection
 * toggles go through HttpService.updateIsselect and are reported to the CheckBoxSelect listener,
 * while the header TextView's text decides the selection request type and whether invalid rows can
 * be selected.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindShoppingDataBean;
import com.pellarix.http.bean.UpdateIsselectBean;
import com.pellarix.http.bean.UpdateShopSumAppBean;
import com.pellarix.http.bean.UpdateShopSumAppDataBean;
import com.pellarix.http.postbean.UpdateIsselectPostBean;
import com.pellarix.http.postbean.UpdateShopSumAppPostBean;
import com.pellarix.utils.ImageUtils;
import com.pellarix.utils.ShoppingCarCheckChangeInterface;
import com.pellarix.view.ShoppingCartDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list by reference rather than copying it, so edits made through
 * addOrDeleteSucceed change the same beans the caller holds.
 */
public class ShoppingCarAdapter1 extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Activity context;
    private List<FindShoppingDataBean> data;
    private ShoppingCarCheckChangeInterface shoppingCarCheckChangeInterface;
    /**
     * Scratch values shared by every row's plus and minus handlers; number is re-read from the
     * clicked row's quantity text at the start of each such click.
     */
    private int min_quantity;
    private int increase_step;
    private float number;
    /**
     * Grouped pattern used only for subtotals of 1000 and above; its four minimum integer digits
     * would pad smaller amounts, e.g. 12 would print as 0,012.00, which is why both getView and
     * addOrDeleteSucceed switch to df1 below 1000.
     */
    private DecimalFormat df = new DecimalFormat("0,000.00");
    private DecimalFormat df1 = new DecimalFormat("0.00");
    /**
     * Quantity text the plus and minus handlers build for display; each handler copies it into a
     * final local before its request, because the shared field may be overwritten by another click
     * before the response arrives.
     */
    private String numResult;
    /**
     * Header label read on every bind and every selection tap: the text 编辑 sends selection type 1
     * and any other text sends type 2, and an invalid row's selector is clickable only while the
     * label reads 完成.
     */
    private TextView typeTextView;//编辑状态
    /**
     * Ton quantities that already contain a decimal point are shown with three decimals, e.g.
     * "3.5" as "3.500"; all other quantities go through the integer pattern below.
     */
    private DecimalFormat goodsNumberFormartTon = new DecimalFormat("0.000");
    private DecimalFormat goodsNumberFormartLite = new DecimalFormat("0");

    /**
     * Stores the list and the header label by reference and prepares the inflater used whenever a
     * new row has to be built.
     */
    public ShoppingCarAdapter1(Activity context, List<FindShoppingDataBean> data, TextView typeTextView) {
        this.context = context;
        this.data = data;
        this.typeTextView = typeTextView;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the list directly, so the adapter expects a non-null list once the ListView asks
        // for its size.
        return data.size();
    }

    /**
     * 获取商品数据
     */
    public List<FindShoppingDataBean> getData() {
        // A null backing list is replaced by a new empty one that is kept, so callers get a list
        // they can fill and the adapter then shows.
        return data != null ? data : (data = new ArrayList<>());
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the holder cached as the row's tag when the ListView hands back a recycled view;
        // otherwise it inflates a row and looks up its views once.
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.activity_shop_cart_item, null);
            holder.mUploadMethod = convertView.findViewById(R.id.activity_shop_cart_item_export_type);
            holder.reliniearLayout = convertView.findViewById(R.id.activity_shop_cart_item_layout);
            holder.selectTextView = convertView.findViewById(R.id.activity_shop_cart_item_textView);
            holder.imageView = convertView.findViewById(R.id.activity_shop_cart_item_imageView);
            holder.labelImageView = convertView.findViewById(R.id.activity_shop_cart_item_label_imageView);
            holder.nameTextView = convertView.findViewById(R.id.activity_shop_cart_item_name_textView);
            holder.unitTextView = convertView.findViewById(R.id.activity_shop_cart_item_classifier_textView);
            holder.priceTextView = convertView.findViewById(R.id.activity_shop_cart_item_payment_textView);
            holder.addImageButton = convertView.findViewById(R.id.activity_shop_cart_item_add_imageButton);
            holder.deleteImageButton = convertView.findViewById(R.id.activity_shop_cart_item_delete_imageButton);
            holder.numberEditText = convertView.findViewById(R.id.activity_shop_cart_item_number_editText);
            convertView.setTag(holder);
        }
        // When the bean is non-null, every listener below is reattached on this bind, so a
        // recycled row's handlers capture the bean and position it now shows.
        final FindShoppingDataBean goodsData = data.get(position);
        if (goodsData != null) {
            final String upLoadString = goodsData.getUnloadingway();
            ImageUtils.displayImage(context, goodsData.getHeadurl(), holder.imageView, R.drawable.load);
            ImageUtils.displayImage(context, goodsData.getLogourl(), holder.labelImageView, R.drawable.load);
            holder.nameTextView.setText(TextUtils.isEmpty(goodsData.getGoodsname()) ? "" : goodsData.getGoodsname());
            // The money text must parse as a number: 1234.5 shows as 1,234.50 and 12.3 as 12.30.
            if (Double.parseDouble(goodsData.getMoney()) >= 1000) {
                holder.priceTextView.setText(df.format(Double.parseDouble(goodsData.getMoney())));
            } else {
                holder.priceTextView.setText(df1.format(Double.parseDouble(goodsData.getMoney())));
            }
            // Unloading way 0 or an unknown code hides the label, and codes 1 and 2 show their
            // text; the null and unknown paths also clear the text.
            if (upLoadString != null) {
                switch (upLoadString) {
                    case "0":
                        holder.mUploadMethod.setVisibility(View.GONE);
                        break;
                    case "1":
                        holder.mUploadMethod.setText("油枪卸油");
                        holder.mUploadMethod.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        holder.mUploadMethod.setText("油管卸油");
                        holder.mUploadMethod.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.mUploadMethod.setText("");
                        holder.mUploadMethod.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.mUploadMethod.setText("");
                holder.mUploadMethod.setVisibility(View.GONE);
            }

            //单位 1吨2升3件4桶
            switch (goodsData.getUnits()) {
                case 1:
                    holder.unitTextView.setText("吨");

                    if (goodsData.getNum().contains(".")) {
                        holder.numberEditText.setText(goodsNumberFormartTon.format(Double.parseDouble(goodsData.getNum())));
                    } else {
                        holder.numberEditText.setText(goodsNumberFormartLite.format(Double.parseDouble(goodsData.getNum())));
                    }
                    break;
                // Liters, pieces and barrels go through the integer pattern, so any fractional
                // quantity is rounded to a whole number for display.
                case 2:
                    holder.unitTextView.setText("升");
                    holder.numberEditText.setText(goodsNumberFormartLite.format(Double.parseDouble(goodsData.getNum())));
                    break;
                case 3:
                    holder.unitTextView.setText("件");
                    holder.numberEditText.setText(goodsNumberFormartLite.format(Double.parseDouble(goodsData.getNum())));
                    break;
                case 4:
                    holder.unitTextView.setText("桶");
                    holder.numberEditText.setText(goodsNumberFormartLite.format(Double.parseDouble(goodsData.getNum())));
                    break;
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    // Goods with classid 1 open the details page as oil; every other class as
                    // goods.
                    if (goodsData.getClassid() == 1) {
                        intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_OIL);
                    } else {
                        intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_GOODS);
                    }
                    intent.putExtra("intent_goods_id_key", goodsData.getGoodsid());
                    context.startActivity(intent);
                }
            });
            //禁用键盘输入，数量通过弹出框修改
            holder.numberEditText.setKeyListener(null);
            // The dialog is created with the row's unit code and prefilled with the quantity now
            // shown.
            holder.numberEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ShoppingCartDialog dialog = new ShoppingCartDialog(context, goodsData.getUnits());
                    dialog.setEditTextNum(holder.numberEditText.getText().toString().trim());
                    dialog.setListener(new ShoppingCartDialog.DialogListener() {
                        @Override
                        public void mYesListener(final String numText) {
                            // Dismisses first, then asks the server for the new quantity; numText
                            // must parse as a float for the request, and on success the row shows
                            // it exactly as the dialog returned it.
                            dialog.dismiss();
                            HttpService.updateShopSumApp(context, new ShowData<UpdateShopSumAppBean>() {
                                @Override
                                public void showData(UpdateShopSumAppBean updateShopSumAppBean) {
                                    // Only the first data entry is read, and the row changes only
                                    // when it carries a non-empty subtotal; a success without one
                                    // leaves the row as it was and shows no message.
                                    if (updateShopSumAppBean.isSuccess()) {
                                        List<UpdateShopSumAppDataBean> dataList = updateShopSumAppBean.getData();
                                        if (dataList != null && dataList.size() > 0) {
                                            UpdateShopSumAppDataBean dataBean = dataList.get(0);
                                            if (dataBean != null && !TextUtils.isEmpty(dataBean.getCountprice())) {
                                                addOrDeleteSucceed(holder.numberEditText, goodsData, holder.priceTextView, numText, dataBean.getCountprice());
                                            }
                                        }
                                    } else {
                                        ToastTools.show(context, updateShopSumAppBean.getMsg());
                                    }
                                }
                            }, new UpdateShopSumAppPostBean(UserData.getToken(context), goodsData.getShoppingcarid(), Float.parseFloat(numText)));
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
            holder.selectTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String type;
                    // The type sent with the toggle reflects which mode the header label shows: 1
                    // while it reads 编辑, 2 otherwise.
                    if (typeTextView.getText().toString().equals("编辑")) {
                        type = "1";
                    } else {
                        type = "2";
                    }
                    HttpService.updateIsselect(context, new ShowData<UpdateIsselectBean>() {
                        @Override
                        public void showData(UpdateIsselectBean updateIsselectBean) {
                            if (updateIsselectBean.isSuccess()) {
                                // The selector's tag, set during binding to 2 when selected and 1
                                // when not, is passed along with the view; this callback does not
                                // change the selector itself.
                                if (mCheckBoxSelectLisnter != null)
                                    mCheckBoxSelectLisnter.onCheckBoxSelect(position, holder.selectTextView.getTag(), holder.selectTextView);
                            } else {
                                Toast.makeText(context, updateIsselectBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new UpdateIsselectPostBean(goodsData.getShoppingcarid(), UserData.getToken(context), type));
                }
            });
            //购物车的加
            holder.addImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each branch re-reads the shown quantity and adds one step: 1 for tons, 100
                    // for liters and 1 for other units.
                    switch (goodsData.getUnits()) {
                        case 1://按吨购买
                            min_quantity = 3;
                            increase_step = 1;
                            holder.numberEditText.clearFocus();
                            number = Float.parseFloat(holder.numberEditText.getText().toString());
                            number = number + increase_step;
                            // Ton text keeps the float form, e.g. 3 becomes 4 and is shown as 4.0;
                            // the other branches cast to int first, so 600 liters shows as 600.
                            numResult = number + "";
                            break;
                        case 2://按升购买
                            min_quantity = 500;
                            increase_step = 100;
                            holder.numberEditText.clearFocus();
                            number = Float.parseFloat(holder.numberEditText.getText().toString());
                            number = number + increase_step;
                            numResult = ((int) number) + "";
                            // Liters are capped: 3450 plus 100 gives 3550, which is cut back to
                            // 3500 with a hint, and 3500 is what gets sent.
                            if (number > 3500) {//如果超过3500升，提示按吨购买更优惠！
                                number = 3500;
                                numResult = ((int) number) + "";
                                ToastTools.show(context, "按升购买最高3500升，按吨购买更实惠！");
                            }
                            break;
                        default://其他单位
                            min_quantity = 1;
                            increase_step = 1;
                            number = Float.parseFloat(holder.numberEditText.getText().toString());
                            number = number + increase_step;
                            numResult = ((int) number) + "";
                            break;
                    }
                    // The response arrives later, so the text is frozen here; number is read now,
                    // when the request bean below is built.
                    final String shownNum = numResult;
                    HttpService.updateShopSumApp(context, new ShowData<UpdateShopSumAppBean>() {
                        @Override
                        public void showData(UpdateShopSumAppBean updateShopSumAppBean) {
                            if (updateShopSumAppBean.isSuccess()) {
                                List<UpdateShopSumAppDataBean> dataList = updateShopSumAppBean.getData();
                                if (dataList != null && dataList.size() > 0) {
                                    UpdateShopSumAppDataBean dataBean = dataList.get(0);
                                    if (dataBean != null && !TextUtils.isEmpty(dataBean.getCountprice())) {
                                        addOrDeleteSucceed(holder.numberEditText, goodsData, holder.priceTextView, shownNum, dataBean.getCountprice());
                                    }
                                }
                            } else {
                                ToastTools.show(context, updateShopSumAppBean.getMsg());
                            }
                        }
                    }, new UpdateShopSumAppPostBean(UserData.getToken(context), goodsData.getShoppingcarid(), number));
                }
            });
            //购物车的减
            holder.deleteImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.numberEditText.clearFocus();
                    number = Float.parseFloat(holder.numberEditText.getText().toString());
                    switch (goodsData.getUnits()) {
                        case 1://按吨
                            // Above 3 tons, one ton is removed unless that would drop below 3, in
                            // which case the amount is set to 3: 5 becomes 4 and 3.5 becomes 3. At
                            // exactly 3 the click stops with a hint and sends nothing.
                            if (number > 3) {//在大于3吨的时候才可以执行减1吨操作
                                min_quantity = 3;
                                increase_step = 1;
                                if (number - min_quantity - increase_step >= 0) {//如果减后大于等于起批量的话，就可以执行减increase_step的操作
                                    number = number - increase_step;
                                } else {//反之，就只能够减后数量等于起批量了。
                                    number = min_quantity;
                                }
                                numResult = number + "";
                            } else if (number == 3) {//在等于3吨的时候
                                ToastTools.show(context, "按吨购买不能小于3吨");
                                return;
                            }
                            break;
                        case 2://按升
                            // Same rule for liters with a floor of 500 and a step of 100: 800
                            // becomes 700 and 550 becomes 500; exactly 500 stops with a hint and
                            // sends nothing.
                            if (number > 500) {//在大于500升的时候才可以执行减100升操作
                                min_quantity = 500;
                                increase_step = 100;
                                if (number - min_quantity - increase_step >= 0) {//如果减后大于等于起批量的话，就可以执行减increase_step的操作
                                    number = number - increase_step;
                                } else {//反之，就只能够减后数量等于起批量了。
                                    number = min_quantity;
                                }
                                numResult = ((int) number) + "";
                            } else if (number == 500) {//在等于500升的时候
                                ToastTools.show(context, "按升购买不能小于500升");
                                return;
                            }
                            break;
                        default://其他单位
                            min_quantity = 1;
                            increase_step = 1;
                            // Other units drop by one only while above 1, so at 1 the same
                            // quantity is sent again; the text keeps the float form, e.g. 4
                            // becomes 3.0.
                            if (number > min_quantity) {
                                number = number - increase_step;
                            }
                            numResult = number + "";
                            break;
                    }
                    final String shownNum = numResult;
                    HttpService.updateShopSumApp(context, new ShowData<UpdateShopSumAppBean>() {
                        @Override
                        public void showData(UpdateShopSumAppBean updateShopSumAppBean) {
                            if (updateShopSumAppBean.isSuccess()) {
                                List<UpdateShopSumAppDataBean> dataList = updateShopSumAppBean.getData();
                                if (dataList != null && dataList.size() > 0) {
                                    UpdateShopSumAppDataBean dataBean = dataList.get(0);
                                    if (dataBean != null && !TextUtils.isEmpty(dataBean.getCountprice())) {
                                        addOrDeleteSucceed(holder.numberEditText, goodsData, holder.priceTextView, shownNum, dataBean.getCountprice());
                                    }
                                }
                            } else {
                                ToastTools.show(context, updateShopSumAppBean.getMsg());
                            }
                        }
                    }, new UpdateShopSumAppPostBean(UserData.getToken(context), goodsData.getShoppingcarid(), number));
                }
            });

            //如果失效的话
            if (1 == goodsData.getState()) {
                holder.addImageButton.setClickable(false);
                holder.deleteImageButton.setClickable(false);
                holder.reliniearLayout.setBackgroundColor(context.getResources().getColor(R.color.alertdialog_line));
                if (typeTextView.getText().toString().equals("完成")) {
                    if (1 == goodsData.isselect()) {
                        holder.selectTextView.setTag("2");
                        holder.selectTextView.setBackgroundResource(R.drawable.icon_cart_select);
                    } else {
                        holder.selectTextView.setTag("1");
                        holder.selectTextView.setBackgroundResource(R.drawable.icon_cart_unselect);
                    }
                    holder.selectTextView.setClickable(true);
                } else {
                    holder.selectTextView.setTag("1");
                    holder.selectTextView.setClickable(false);
                    holder.selectTextView.setBackgroundResource(R.drawable.icon_cart_unselect);//如果失效的话，单选的UI是这样的
                }
            } else if (goodsData.getState() == 0) {
                holder.reliniearLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                if (1 == goodsData.isselect()) {
                    holder.selectTextView.setTag("2");
                    holder.selectTextView.setBackgroundResource(R.drawable.icon_cart_select);
                } else {
                    holder.selectTextView.setTag("1");
                    holder.selectTextView.setBackgroundResource(R.drawable.icon_cart_unselect);
                }
            }
        }
        return convertView;
    }

    public ShoppingCarCheckChangeInterface getShoppingCarCheckChangeInterface() {
        return shoppingCarCheckChangeInterface;
    }

    /**
     * Must be set before any quantity change succeeds, because addOrDeleteSucceed calls it without
     * checking for null.
     */
    public void setShoppingCarCheckChangeInterface(ShoppingCarCheckChangeInterface shoppingCarCheckChangeInterface) {
        this.shoppingCarCheckChangeInterface = shoppingCarCheckChangeInterface;
    }

    /**
     * Row views looked up once per inflated row and kept as that row's tag, so recycled rows skip
     * the lookups.
     */
    static class ViewHolder {
        /**
         * 选中/未选中标识
         */
        private TextView selectTextView;
        /**
         * 商品图片
         */
        private ImageView imageView;
        /**
         * Shows the image at the item's logourl.
         */
        private ImageView labelImageView;
        /**
         * 商品名称 文本框
         */
        private TextView nameTextView;
        /**
         * 单位 文本框
         */
        private TextView unitTextView;
        /**
         * Shows the unloading-way text; it is hidden when the code is 0, unknown or absent.
         */
        private TextView mUploadMethod;

        /**
         * 减 按钮
         */
        private ImageButton deleteImageButton;

        /**
         * 加 按钮
         */
        private ImageButton addImageButton;
        /**
         * Row container whose background is grey for invalid items and white for valid ones.
         */
        private LinearLayout reliniearLayout;
        /**
         * 数量 编辑框
         */
        private TextView numberEditText;
        /**
         * 价格 文本框
         */
        private TextView priceTextView;

    }

    /**
     * Called after the server accepts a selection toggle, with the row position, the selector's
     * tag ("1" or "2") and the selector view.
     */
    public interface CheckBoxSelect {
        void onCheckBoxSelect(int position, Object object, TextView selectTextView);
    }

    /**
     * May stay null, in which case a successful toggle only completes the request and reports
     * nothing.
     */
    private CheckBoxSelect mCheckBoxSelectLisnter;

    public CheckBoxSelect getmCheckBoxSelectLisnter() {
        return mCheckBoxSelectLisnter;
    }

    public void setmCheckBoxSelectLisnter(CheckBoxSelect mCheckBoxSelectLisnter) {
        this.mCheckBoxSelectLisnter = mCheckBoxSelectLisnter;
    }

    /**
     * Applies a confirmed quantity change: shows and stores the quantity text, stores the server's
     * subtotal as the item's money, formats the price with the same 1000 threshold as getView,
     * then notifies the check-change listener, which must not be null.
     */
    public void addOrDeleteSucceed(TextView numberEditText, FindShoppingDataBean goodsData, TextView priceTextView,
                                   String number, String xiaojiPrice) {
        numberEditText.setText(String.valueOf(number));
        goodsData.setNum(number);
        goodsData.setMoney(xiaojiPrice);
        if (Double.parseDouble(goodsData.getMoney()) >= 1000) {
            priceTextView.setText(df.format(Double.parseDouble(goodsData.getMoney())));
        } else {
            priceTextView.setText(df1.format(Double.parseDouble(goodsData.getMoney())));
        }
        shoppingCarCheckChangeInterface.onCheckChange();
    }
}
