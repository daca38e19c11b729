package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved payment card (api/cards, php/user/card). Request and CardRequestInfo form the body of a
 * new card.
 */
public class Card {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * The payment gateway's token for the card.
     */
    @SerializedName("card_id")
    @Expose
    private String cardId;
    /**
     * For example "visa" or "master card"; CardItemView maps it to a style ignoring case.
     */
    @SerializedName("brand")
    @Expose
    private String brand;
    /**
     * Text, so leading zeros survive, e.g. "0042".
     */
    @SerializedName("last_four")
    @Expose
    private String lastFour;
    /**
     * Typed Object because the backends send it as a boolean or as 0/1. Gson then holds a Boolean,
     * a Double or a String; use getIsDefaultBoolean() to read it as a flag.
     */
    @SerializedName("is_default")
    @Expose
    private Object isDefault;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getBrand() {
        return brand;
    }

    public String getLastFour() {
        return lastFour;
    }

    public Object getIsDefault() {
        return isDefault;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setIsDefault(Object isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Reads is_default as a flag whatever JSON type the server used: true for Boolean true, for a
     * non-zero number (1 or 1.0) and for the text "true" or "1" (any case, surrounding spaces
     * ignored). False for anything else, including null.
     */
    public boolean getIsDefaultBoolean() {
        if (isDefault instanceof Boolean) {
            return (Boolean) isDefault;
        }
        if (isDefault instanceof Number) {
            return ((Number) isDefault).doubleValue() != 0;
        }
        if (isDefault instanceof String) {
            String text = ((String) isDefault).trim();
            return text.equalsIgnoreCase("true") || text.equals("1");
        }
        return false;
    }

    /**
     * Body of api/cards (ApiInterface.addCard): {"origin": "android", "card": {...}}.
     */
    public static class Request {

        @SerializedName("origin")
        @Expose
        private String origin;
        @SerializedName("card")
        @Expose
        private CardRequestInfo cardRequestInfo;

        public String getOrigin() {
            return origin;
        }

        public CardRequestInfo getCardRequestInfo() {
            return cardRequestInfo;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setCardRequestInfo(CardRequestInfo cardRequestInfo) {
            this.cardRequestInfo = cardRequestInfo;
        }
    }

    /**
     * The card data typed by the user. All values are sent as the text entered; nothing here
     * validates them.
     */
    public static class CardRequestInfo {

        @SerializedName("number")
        @Expose
        private String number;
        /**
         * Year first, as "YY/MM" (for example "27/05").
         */
        @SerializedName("expiration_date")
        @Expose
        private String expirationDate;
        @SerializedName("cvv")
        @Expose
        private String cvv;
        /**
         * The brand the card form detected, e.g. "VISA".
         */
        @SerializedName("payment_method")
        @Expose
        private String paymentMethod;
        /**
         * The card holder's name.
         */
        @SerializedName("name")
        @Expose
        private String name;

        public String getNumber() {
            return number;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getCvv() {
            return cvv;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getName() {
            return name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setCvv(String cvv) {
            this.cvv = cvv;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
