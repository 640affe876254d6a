package com.pellarix.http.bean;

/**
 * Describe: 易加加卡
 */
public class UserOilBean extends BaseBean {
}
