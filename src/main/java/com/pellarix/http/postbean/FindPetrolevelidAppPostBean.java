/*
 * Collects a token, three string ids and an int pageIndex, which the constructor sets together and
 * which are then read or replaced one at a time.
 */
package com.pellarix.http.postbean;

public class FindPetrolevelidAppPostBean {
    private String token;
    private String petrolevelid;
    private String petronumid;
    /**
     * pageIndex is a primitive int, so it cannot be null and defaults to 0, and nothing here
     * limits its range.
     */
    private int pageIndex;
    private String brandid;

    /**
     * Parameter order differs from field order, with brandid fourth and pageIndex last. A call new
     * FindPetrolevelidAppPostBean(t, level, num, brand, 1) stores brand in brandid and 1 in
     * pageIndex.
     */
    public FindPetrolevelidAppPostBean(String token, String petrolevelid, String petronumid, String brandid, int pageIndex) {
        this.token = token;
        this.petrolevelid = petrolevelid;
        this.petronumid = petronumid;
        this.pageIndex = pageIndex;
        this.brandid = brandid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPetrolevelid() {
        return petrolevelid;
    }

    public void setPetrolevelid(String petrolevelid) {
        this.petrolevelid = petrolevelid;
    }

    public String getPetronumid() {
        return petronumid;
    }

    public void setPetronumid(String petronumid) {
        this.petronumid = petronumid;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
