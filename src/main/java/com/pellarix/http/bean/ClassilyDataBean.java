/*
 * Wraps a list of ClassilyBean entries, each holding two goods lists, on top of BaseBean.
 */
package com.pellarix.http.bean;

import java.util.List;

public class ClassilyDataBean extends BaseBean {
    private List<ClassilyBean> data;

    public List<ClassilyBean> getData() {
        return data;
    }

    public void setData(List<ClassilyBean> data) {
        this.data = data;
    }
}
