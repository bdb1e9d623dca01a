// Stand-in for the Xiaomi game SDK's MiBuyInfo (com.xiaomi.gamecenter.appjoint.entry): what to buy.
package com.xiaomi.gamecenter.appjoint.entry;

public class MiBuyInfo {
    private String productCode, cpOrderId;
    private int quantity;

    public void setProductCode(String productCode) { this.productCode = productCode; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
}
