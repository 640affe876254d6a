/*
 * Collects feedback text and submits it with the user's token, closing the screen on success. A
 * tap on the parent layout hides the keyboard. The submit button sends only when the text is
 * non-empty and passes isTextNotAllSpace; otherwise it asks the user to write something.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.InsertFeedbackBean;
import com.pellarix.http.postbean.InsertFeedbackPostBean;
import com.pellarix.utils.KeyBoardUtils;
import com.pellarix.view.MyToast;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener{
    private Handler mHandler;
    private EditText feedbackEditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initFindView();
        setTitle(R.string.feedback);
    }

    private void initFindView() {
        feedbackEditText = (EditText) findViewById(R.id.et_feedback);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(this);
        findViewById(R.id.ll_parent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_parent:
                KeyBoardUtils.closeKeybord(feedbackEditText, FeedbackActivity.this);
                break;
            case R.id.btn_feedback_submit:
                // Both checks must pass; an empty or failing text goes to the prompt in the else
                // branch without any request.
                if(!feedbackEditText.getText().toString().isEmpty()&&isTextNotAllSpace(feedbackEditText.getText().toString())){
                    HttpService.insertFeedback(this, new ShowData<InsertFeedbackBean>() {
                        @Override
                        public void showData(InsertFeedbackBean insertFeedbackBean) {
                            if (insertFeedbackBean.isSuccess()){
                                new MyToast(FeedbackActivity.this,"提交成功",R.drawable.happy,Gravity.CENTER);
                                // Finishes only on success, so after a failure the text stays in
                                // the box and can be sent again.
                                FeedbackActivity.this.finish();
                            }else {
                                // A failure shows the server's own message.
                                ToastTools.show(FeedbackActivity.this, insertFeedbackBean.getMsg());
                            }
                        }
                    }, new InsertFeedbackPostBean(feedbackEditText.getText().toString(), UserData.getToken(this)));
                }else {
                    ToastTools.show(FeedbackActivity.this, "请留下您的宝贵意见");
                }
                break;
        }
    }
}
