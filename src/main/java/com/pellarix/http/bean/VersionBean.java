package com.pellarix.http.bean;

/**
 * 描述: 版本更新文件
 */

public class VersionBean extends BaseBean {
}
