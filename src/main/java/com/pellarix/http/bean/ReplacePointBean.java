package com.pellarix.http.bean;

/**
 * Describe:自助加油兑换积分
 */

public class ReplacePointBean extends BaseBean {
}
