/*
 * Holds a token, a name, an age and an int sex code, all set by the constructor. The getters and
 * setters read or replace each field without checks.
 */
package com.pellarix.http.postbean;

/**
 * Saves the nickname, age and sex.
 */
public class UpdatePasswordPostBean {

    private String token;
    private String name;
    /**
     * Age is a string while sex is an int, so only sex is numeric here.
     */
    private String age;
    private int sex;

    public UpdatePasswordPostBean(String token, String name, String age, int sex) {
        this.token = token;
        this.name = name;
        this.age = age;
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
