/*
 * Final step of the phone-change flow. It marks the third step in the indicator, saves the new
 * number from the intent into UserData, and shows a completion message with the number partly
 * masked. The header back, the hardware back and the complete button each finish with result code
 * 10001 and the raw number. The earlier steps forward that result up the chain and then finish
 * too.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.utils.CharacterJoint;

/**
 * Description : 绑定新手机号成功界面
 * <p>
 * PackageName : com.pellarix.activity
 */
public class ChangePhoneFinalActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton firstRadioButton;
    private RadioButton secondRadioButton;
    private RadioButton thirdRadioButton;
    private TextView textView;
    private Button nextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_final);
        setTitle(R.string.change_phone);
        findId();
        initView();
        setListener();
    }

    private void setListener() {
        nextView.setOnClickListener(this);
    }

    private void initView() {
        // The three radio buttons act as a step indicator: the first two lose their labels and
        // only the third stays checked.
        firstRadioButton.setChecked(false);
        firstRadioButton.setText("");
        secondRadioButton.setChecked(false);
        secondRadioButton.setText("");
        thirdRadioButton.setChecked(true);
        String phone = getIntent().getStringExtra("intent_change_phone_key");
        // Saved as soon as the screen opens, so the new number is kept whichever way the user
        // leaves.
        UserData.getInstance().setPhone(this, phone);
        StringBuilder sb = new StringBuilder();
        // Only an 11-character number is masked, keeping the first three and last four characters:
        // "12345678901" becomes "123****8901". Null or any other length leaves sb empty, so the
        // message shows the label with no number.
        if (phone != null && phone.length() == 11) {
            sb.append(phone.substring(0, 3));
            sb.append("****");
            sb.append(phone.substring(7, 11));
        }
        // Passes the completion title and the number line, with two text sizes and two colour
        // resources, to CharacterJoint, which fills textView.
        CharacterJoint.characterNoContent(getResources().getString(R.string.change_phone_complete), "\n" + getResources().getString(R.string.phone_number_is) + sb.toString(), 16, 14, R.color.default_color, R.color.text_hint_color, textView, this);
    }

    private void findId() {
        firstRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_one);
        secondRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_two);
        thirdRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_three);
        textView = (TextView) findViewById(R.id.change_phone_final_textView);
        nextView = (Button) findViewById(R.id.activity_change_phone_first_next);
        // The shared next button is relabelled as complete on this last step.
        nextView.setText(getResources().getString(R.string.complete));
    }

    @Override
    public void onBack(View v) {
        Intent intent = new Intent();
        // Returns the unmasked number from the intent, not the text shown on screen.
        intent.putExtra("intent_change_phone_key", getIntent().getStringExtra("intent_change_phone_key"));
        setResult(10001, intent);
        super.onBack(v);
        // Set after finishing, so the screen slides out to the right, the reverse of the slide-in
        // used to open it.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is consumed here and ends with the same 10001 result, so the whole flow
        // closes instead of returning to step two.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("intent_change_phone_key", getIntent().getStringExtra("intent_change_phone_key"));
            setResult(10001, intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_change_phone_first_next:
                Intent intent = new Intent();
                intent.putExtra("intent_change_phone_key", getIntent().getStringExtra("intent_change_phone_key"));
                // No slide transition is set here, unlike the two back paths.
                setResult(10001, intent);
                finish();
                break;
        }
    }
}
