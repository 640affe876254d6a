package com.pellarix.http.bean;

/**
 * Outside address of this device.
 */
public class IpBean extends BaseBean {
}
