package com.pellarix.data;

/**
 * One cart row of the cart editor. Price (monkey) and count are kept as text; kind "2" marks a row
 * with the extra icon, choose whether the row can be selected and flag whether it is selected.
 */
public class UserShop {
    private String name;
    private String monkey;
    private String count;
    private String kind;
    private boolean choose;
    private boolean flag;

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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isflag() {
        return flag;
    }

    public void setIsflag(boolean flag) {
        this.flag = flag;
    }
}
