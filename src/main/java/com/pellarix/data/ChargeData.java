package com.pellarix.data;

/**
 * One bank card row of the charge popup: its bank picture (a drawable id), bank name, card tail
 * and whether it is the chosen card.
 */
public class ChargeData {
    private int bankPic;
    private String bankName;
    private String bankTail;
    private boolean isCheck;

    public int getBankPic() {
        return bankPic;
    }

    public void setBankPic(int bankPic) {
        this.bankPic = bankPic;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankTail() {
        return bankTail;
    }

    public void setBankTail(String bankTail) {
        this.bankTail = bankTail;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
