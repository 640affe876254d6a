package com.pellarix.http.bean;

/**
 * 删除设备
 */
public class DelEquipmentBean extends BaseBean{
}
