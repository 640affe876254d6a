package com.pellarix.http.bean;

/**
 * Describe: 推荐油站列表
 */
public class RecommendListBean extends BaseBean {
}
