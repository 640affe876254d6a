package com.pellarix;

/**
 * The base of the screens that page through support fragments; BaseActivity already is a
 * FragmentActivity, so it adds nothing.
 */
public class BaseFragmentActivity extends BaseActivity {
}
