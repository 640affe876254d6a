package com.pellarix.http.bean;

/**
 * 用户添加（绑定）设备
 */

public class AddEquipmentBean extends BaseBean{

}
