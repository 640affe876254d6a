package com.pellarix.http.bean;

/**
 * 查询用户绑定设备
 */

public class EquipmentBean extends BaseBean {
}
