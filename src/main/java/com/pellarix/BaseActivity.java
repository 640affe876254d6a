package com.pellarix;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.regex.Pattern;

/**
 * The screens' base: setContentView puts the title bar (layout base_title_bar: head_back,
 * head_title, head_right_text, head_right_img) above the screen's layout, unless that layout
 * holds its own head_title; the title bar's back calls onBack.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    /**
     * Letters and digits, 6 to 12 of them.
     */
    private static final Pattern PASSWORD = Pattern.compile("[0-9A-Za-z]{6,12}");

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        if (content.findViewById(R.id.head_title) == null) {
            getLayoutInflater().inflate(R.layout.base_title_bar, root);
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.head_title)).setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setRightImg(int resId) {
        ((ImageView) findViewById(R.id.head_right_img)).setImageResource(resId);
    }

    public void setRightText(String text) {
        ((TextView) findViewById(R.id.head_right_text)).setText(text);
    }

    /**
     * The title bar's back: closes the screen.
     */
    public void onBack(View v) {
        finish();
    }

    public void goToNextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public static boolean isPhoneNumber(String text) {
        return PHONE.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return PASSWORD.matcher(text).matches();
    }

    /**
     * True when the text holds something other than spaces.
     */
    public static boolean isTextNotAllSpace(String text) {
        return text.trim().length() > 0;
    }

    /**
     * Readies the pull header and footer of a list; this pull view's header and footer already
     * carry their wording, so nothing is left to set.
     */
    public void initHeadFoot(PullToRefreshListView listView) {
    }
}
