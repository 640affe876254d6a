/*
 * Screen for adding a card: the user enters a card number, name and phone and must tick the
 * agreement box before moving on to SetPayPWActivity. The consignment link opens AllTextActivity
 * with type 6. When the screen started for a result finishes with 10003, this screen returns 10002
 * to its own caller and closes, so a completed flow unwinds two levels.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bm.base.ToastTools;
import com.pellarix.BaseActivity;
import com.pellarix.R;

public class AddCardActivity extends BaseActivity implements View.OnClickListener {

    private EditText cardNumberEditText;
    private EditText nameEditText;
    private EditText phoneEditText;
    private Button sureView;
    private View consignmentView;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        setTitle(getResources().getString(R.string.add_card));
        init();
        setListener();
    }

    private void setListener() {
        consignmentView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    private void init() {
        cardNumberEditText = (EditText) findViewById(R.id.activity_add_card_number);
        nameEditText = (EditText) findViewById(R.id.activity_add_card_name);
        phoneEditText = (EditText) findViewById(R.id.activity_add_card_phone);
        // The confirm button uses the change-phone layout's id, so its label is replaced here and
        // onClick matches on that same id.
        sureView = (Button) findViewById(R.id.activity_change_phone_first_next);
        sureView.setText(getResources().getString(R.string.add_card_button));
        consignmentView = findViewById(R.id.activity_add_card_consignment);
        checkBox = (CheckBox) findViewById(R.id.activity_add_card_check);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. SetPayPWActivity is the only screen started for a result
        // here, so a 10003 from it is passed upward as 10002.
        if (resultCode == 10003) {
            setResult(10002);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_add_card_consignment:
                Intent intent1 = new Intent(this, AllTextActivity.class);
                intent1.putExtra("for AllTextActivity Key", 6);
                startActivity(intent1);
                break;
            case R.id.activity_change_phone_first_next:
                // An empty field, a phone number that BaseActivity's isPhoneNumber rejects, or an
                // unticked box all give the same error toast. All five checks must pass to
                // continue.
                if (nameEditText.getText().toString().isEmpty() || phoneEditText.getText().toString().isEmpty()
                        || !isPhoneNumber(phoneEditText.getText().toString()) || cardNumberEditText.getText().toString().isEmpty()
                        || !checkBox.isChecked()) {
                    ToastTools.show(this, "您输入的信息有误");
                } else {
                    Intent intent = new Intent(this, SetPayPWActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            default:
                break;
        }
    }
}
