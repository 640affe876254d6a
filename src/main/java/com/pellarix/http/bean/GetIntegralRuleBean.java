package com.pellarix.http.bean;

import java.util.List;

/**
 * The points rules: how many points each action earns.
 */
public class GetIntegralRuleBean extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One rule: its name and the points it earns.
     */
    public static class DataEntity {
        private String rulename;
        private int sum;

        public String getRulename() {
            return rulename;
        }

        public void setRulename(String rulename) {
            this.rulename = rulename;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
