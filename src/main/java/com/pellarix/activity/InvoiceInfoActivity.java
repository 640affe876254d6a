/*
 * Collects invoice choices and returns them to the calling screen as a result. On creation it
 * fills three fixed invoice types and asks the server for invoice content options, which fill two
 * parallel lists: names for the picker and name/id pairs. Tapping the type or content row opens a
 * bottom picker through showType. A choice updates either the type label, its tag and the
 * visibility of the extra fields, or the content label. The confirm button runs sureSubmit, which
 * closes without a result when no invoice is chosen, and otherwise checks title and address and
 * returns them with the type tag and content name.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetbillcontentBean;
import com.pellarix.http.bean.GetbillcontentDataBean;
import com.pellarix.http.postbean.GetbillcontentPostBean;
import com.pellarix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView invoiceTypeTextView, rightTextView,content;
    private EditText invoiceAddressEditText,invoiceTitleEditText;
    private ImageView imageView;
    /**
     * Fixed type labels, whose order matches cases 0 to 2 in showType.
     */
    private ArrayList<String> list;
    /**
     * Content names for the picker. It stays null until a successful, non-empty content response
     * arrives.
     */
    private ArrayList<String> list1;
    /**
     * Name/id pairs kept in the same order as list1, so one picker index reads both.
     */
    private List<Data> data;
    /**
     * Last selected type index. 0, the first fixed option, means no invoice, and sureSubmit then
     * closes without a result.
     */
    private int type=0;
    private String invoiceContentType,contentid;
    private View parent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        initFindView();
        setTitle(R.string.invoice_info);
        http();
    }

    private void http()
    {
        HttpService.getbillcontent(this, new ShowData<GetbillcontentBean>() {
            @Override
            public void showData(GetbillcontentBean getbillcontentBean) {
                if(getbillcontentBean.isSuccess())
                {
                    // A missing or empty data set leaves list1 null, so tapping the content row
                    // then does nothing.
                    if(getbillcontentBean.getData()!=null&&getbillcontentBean.getData().size()!=0)
                    {
                        list1 = new ArrayList<String>();
                        data=new ArrayList<Data>();
                        for(GetbillcontentDataBean getbillcontentDataBean:getbillcontentBean.getData())
                        {
                            list1.add(getbillcontentDataBean.getBillcontentname());
                            data.add(new Data(getbillcontentDataBean.getBillcontentname(),getbillcontentDataBean.getBillcontentid()));
                        }
                        // Defaults the content label and id to the first option returned.
                        content.setText(list1.get(0));
                        contentid=data.get(0).id;
                    }
                }else
                    ToastTools.show(InvoiceInfoActivity.this, getbillcontentBean.getMsg());
            }
        },new GetbillcontentPostBean(UserData.getToken(this)));
    }
    private void initFindView() {
        invoiceTypeTextView = (TextView) findViewById(R.id.tv_invoice_type);
        // Tag 0 matches the default type 0. sureSubmit sends this tag as billtype.
        invoiceTypeTextView.setTag(0);
        invoiceAddressEditText=(EditText)findViewById(R.id.et_invoice_address);
        invoiceTitleEditText=(EditText)findViewById(R.id.et_invoice_title);
        imageView = (ImageView) findViewById(R.id.iv_invoice_type);
        content=(TextView)findViewById(R.id.tv_invoice_content);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.rl_invoice_type).setOnClickListener(this);
        findViewById(R.id.rl_invoice_content).setOnClickListener(this);
        rightTextView = (TextView) findViewById(R.id.head_right_text);
        rightTextView.setText(R.string.invoice_notice);
        rightTextView.setOnClickListener(this);
        parent=findViewById(R.id.iv_invoice_parent);
        // The title and address fields stay hidden until a type other than the first is picked.
        parent.setVisibility(View.GONE);
        list = new ArrayList<String>();
        list.add("不开发票");
        list.add("普通发票");
        list.add("增值税专用发票");
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.rl_invoice_type:
                showType(list,1);
                break;
            case R.id.rl_invoice_content:
                // list1 exists only after a successful, non-empty content response.
                if(list1!=null)
                    showType(list1,2);
                break;
            case R.id.btn_sure:
                sureSubmit(invoiceTypeTextView.getText().toString(),invoiceTitleEditText.getText().toString(),invoiceContentType,invoiceAddressEditText.getText().toString());
                break;
            case R.id.head_right_text:
                 Intent intent = new Intent(InvoiceInfoActivity.this, AllTextActivity.class);
                 intent.putExtra("for AllTextActivity Key", 4);
                 startActivity(intent);
            break;
        }
    }
    /**
     * index chooses which choice is applied: 1 for the fixed types, 2 for content. Only options1
     * is read, since the picker is given a single list.
     */
    private void showType(ArrayList<String> list,final int index) {
        OptionsPopupWindow optionsPopupWindow = new OptionsPopupWindow(InvoiceInfoActivity.this);
        optionsPopupWindow.setPicker(list);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3)
            {
                if(index==1){
                    type=options1;
                    // Any non-zero type shows the title and address fields, and type 0 hides them
                    // again.
                    if(options1!=0)
                        parent.setVisibility(View.VISIBLE);
                    else
                        parent.setVisibility(View.GONE);
                    switch (options1) {
                        case 0:
                            invoiceTypeTextView.setText("不开发票");
                            invoiceTypeTextView.setTag(0);
                            break;
                        case 1:
                            invoiceTypeTextView.setText("普通发票");
                            invoiceTypeTextView.setTag(1);
                            break;
                        case 2:
                            invoiceTypeTextView.setText("增值税专用发票");
                            invoiceTypeTextView.setTag(2);
                            break;
                    }
                }else{
                    // options1 indexes data directly, which matches the picker only because data
                    // was filled in the same order as list1.
                    content.setText(data.get(options1).name);
                    contentid=data.get(options1).id;
                }
            }
        });
        // When the picker closes, the window alpha is set back to fully opaque.
        optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
        optionsPopupWindow.showAtLocation((View) findViewById(R.id.rl_invoice_type), Gravity.BOTTOM, 0, 0);
    }
    private class Data{
        private String name,id;
        public Data(String name,String id){
            this.name=name;
            this.id=id;
        }
    }
    /**************************
     * 关闭PopupWindow的处理逻辑
     **************************/
    private void closePopupWindow() {
        // Sets the activity window's alpha to 1 so the screen is fully opaque again.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }
    private void sureSubmit(String invoiceType, String invoiceTitle, String invoiceContentType, String invoiceAddress) {
        // With type 0 the screen finishes without calling setResult, so the caller receives no
        // invoice extras.
        if (type==0)
           finish();
        else {
            // Title is checked before address, so only the first missing field is reported and the
            // screen stays open.
            if (StringUtils.isEmpty(invoiceTitle))
                ToastTools.show(this, "请填写发票抬头");
            else if (StringUtils.isEmpty(invoiceAddress))
                ToastTools.show(this, "请填写发票接收地址");
            else {
                Intent intent = new Intent();
                intent.putExtra("head", invoiceTitle);
                // The tag is an Integer from 0 to 2 turned into a string, so choosing the second
                // option gives "1".
                intent.putExtra("billtype",""+invoiceTypeTextView.getTag());
                intent.putExtra("billcontentname", content.getText().toString());
                intent.putExtra("billaddr", invoiceAddress);
                // The caller receives result code 90008 with the extras head, billtype,
                // billcontentname and billaddr.
                setResult(90008, intent);
                finish();
            }
        }
    }
}
