package com.pellarix.data;

/**
 * One share record: the share channel code, the points it earned and when it was made.
 */
public class RecommendDetailData {
    private String type;
    private String point;
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
