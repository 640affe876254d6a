/*
 * Holds one bought goods row as four text values with plain getters and setters; nothing is
 * checked or converted.
 */
package com.pellarix.data;

/**
 * One bought goods row: name, price and count as shown, and the picture address.
 */
public class Userbyshop {
    private String name;
    /**
     * Price is kept as text, so its formatting stays as set and any sum needs the caller to parse
     * it.
     */
    private String monkey;
    private String count;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMonkey() {
        return monkey;
    }

    public void setMonkey(String monkey) {
        this.monkey = monkey;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
