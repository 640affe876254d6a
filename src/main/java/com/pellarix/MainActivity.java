package com.pellarix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pellarix.fragment.ClassifyFragment;
import com.pellarix.fragment.HomeFragment;
import com.pellarix.fragment.PersonFragment;
import com.pellarix.fragment.ShoppingCartFragment;

/**
 * The main screen: the Home, Classify, Cart and Me tabs under a bottom bar. A tab's fragment is
 * added the first time it is chosen and is then hidden and shown, never replaced.
 */
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The last fix of this screen's location client; null until the first one arrives.
     */
    public static BDLocation location;

    private static final String EXTRA_TAB = "main_tab";
    private static final String TAB_TAG = "main_tab_";
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_classify, R.id.main_tab_cart, R.id.main_tab_me};

    private static MainActivity instance;

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup tabs;
    private LocationClient locationClient;

    /**
     * Opens the main screen on tab n: 1 Home, 2 Classify, 3 Cart, 4 Me; any other n keeps the
     * tab shown.
     */
    public static void startActivity(Context context, int n) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, n);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(getLayoutInflater().inflate(R.layout.activity_main, null));
        tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // After a restart the fragment manager brings back the tabs it held.
        for (int i = 0; i < TAB_IDS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
        }
        int n = getIntent().getIntExtra(EXTRA_TAB, 1);
        tabs.check(TAB_IDS[n >= 1 && n <= TAB_IDS.length ? n - 1 : 0]);
        startLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int n = intent.getIntExtra(EXTRA_TAB, 0);
        if (n >= 1 && n <= TAB_IDS.length) {
            tabs.check(TAB_IDS[n - 1]);
        }
    }

    @Override
    protected void onDestroy() {
        locationClient.stop();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setClassifyRadioTrue() {
        tabs.check(R.id.main_tab_classify);
    }

    public void setShopRadioTrue() {
        tabs.check(R.id.main_tab_cart);
    }

    public ClassifyFragment getClassifyFragment() {
        return (ClassifyFragment) fragments[1];
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                if (fragments[i] == null) {
                    fragments[i] = newTab(i);
                    transaction.add(R.id.main_content, fragments[i], TAB_TAG + i);
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        // The tab's view is ready at once, for callers that use it right after switching.
        manager.executePendingTransactions();
    }

    private Fragment newTab(int i) {
        switch (i) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ClassifyFragment();
            case 2:
                return new ShoppingCartFragment();
            default:
                return new PersonFragment();
        }
    }

    /**
     * Starts the location client; each fix it reports is kept in {@link #location}.
     */
    private void startLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    location = bdLocation;
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }
}
