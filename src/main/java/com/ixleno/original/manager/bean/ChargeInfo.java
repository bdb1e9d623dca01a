/*
 * Carries one purchasable item's data as public String fields, including identifiers, a title,
 * prices, quantities and subscription flags. Every value, numeric or not, is stored as text, so
 * code that compares or adds prices must parse them first. Getters and setters wrap most fields,
 * but the last four fields are reached only directly. Being Serializable, instances can be written
 * with Java object serialization.
 */
package com.ixleno.original.manager.bean;

import java.io.Serializable;

/**
 * 商品对象
 */
public class ChargeInfo implements Serializable {

    /**
     * All fields are public and start as null, so any getter returns null until a setter or direct
     * assignment fills it.
     */
    public String productId;
    public String productType;
    public String title;
    public String quantity;
    public String price;
    public String promotionPrice;
    public String tcQuantity;
    public String subscribePrice;
    public String giftQuantity;
    public String aiimgNum;
    public String giftAiimgNum;
    public String tcAiimgNum;
    public String isSubscribe;

    /**
     * These four fields have no accessors below; read and write them directly.
     */
    public String viptextlimit;
    public String sviptextlimit;
    public String version;
    public String textsize;

    /**
     * Reports only productType, price, promotionPrice and quantity, each quoted. Unset fields show
     * as the text null, e.g. ChargeInfo{productType='null', price='9.9', ...}.
     */
    @Override
    public String toString() {
        return "ChargeInfo{" +
                "productType='" + productType + '\'' +
                ", price='" + price + '\'' +
                ", promotionPrice='" + promotionPrice + '\'' +
                ", quantity='" + quantity + '\'' +
                '}';
    }

    public String getAiimgNum() {
        return aiimgNum;
    }

    public String getGiftAiimgNum() {
        return giftAiimgNum;
    }

    public String getGiftQuantity() {
        return giftQuantity;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    /**
     * Returns the raw string, so "9.90" and "9.9" differ as strings though equal in value.
     */
    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSubscribePrice() {
        return subscribePrice;
    }

    public String getTcAiimgNum() {
        return tcAiimgNum;
    }

    public String getTcQuantity() {
        return tcQuantity;
    }

    public String getTitle() {
        return title;
    }

    public void setAiimgNum(String aiimgNum) {
        this.aiimgNum = aiimgNum;
    }

    public void setGiftAiimgNum(String giftAiimgNum) {
        this.giftAiimgNum = giftAiimgNum;
    }

    public void setGiftQuantity(String giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSubscribePrice(String subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public void setTcAiimgNum(String tcAiimgNum) {
        this.tcAiimgNum = tcAiimgNum;
    }

    public void setTcQuantity(String tcQuantity) {
        this.tcQuantity = tcQuantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
