/*
 * Holds the logged-in user's profile, every field as text with plain getters and setters; nothing
 * is parsed or checked.
 */
package com.pellarix.http.bean;

/**
 * The profile of the logged-in user.
 */
public class GetUserInfoDataBean {

    private String phone;
    private String name;
    /**
     * Age and sex are text too, so no range or set of values is enforced here.
     */
    private String age;
    private String sex;
    private String headurl;
    /**
     * The points count is text, unlike the int points of FindIntegralDataBean, so comparing a
     * user's points with a goods price in points needs parsing.
     */
    private String integralnum;
    private String levelname;
    private String company;
    /**
     * Balance and total are text, so any arithmetic on them needs parsing first; for example,
     * "10.5" plus 2 gives 12.5.
     */
    private String balance;
    private String total;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getIntegralnum() {
        return integralnum;
    }

    public void setIntegralnum(String integralnum) {
        this.integralnum = integralnum;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
