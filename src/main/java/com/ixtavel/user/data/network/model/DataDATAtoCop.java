/*
 * Gson model of the price-conversion answer. The top level splits into a status block and a data
 * block, and the nested static classes mirror the JSON nesting, so Gson fills them by reflection
 * without custom adapters. getCopPrice walks from data to the quote map, then to its "COP" entry,
 * then to price, and returns null at the first missing link, so a caller needs only one null
 * check. Nothing here reads status, so a caller that wants the error must call getStatus itself.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Price of the DATA token in Colombian pesos, as the price-conversion service answers it:
 * {"status": {...}, "data": {"symbol": "DATA", "amount": 1, "quote": {"COP": {"price": ...}}}}.
 */
public class DataDATAtoCop {

    /**
     * Outcome of the call as the price service reports it.
     */
    @SerializedName("status")
    @Expose
    private ApiStatus status;
    /**
     * Null when the call failed.
     */
    @SerializedName("data")
    @Expose
    private Conversion data;

    public ApiStatus getStatus() {
        return status;
    }

    public Conversion getData() {
        return data;
    }

    public void setStatus(ApiStatus status) {
        this.status = status;
    }

    public void setData(Conversion data) {
        this.data = data;
    }

    /**
     * Price of data.amount tokens in COP, or null when any part of the path is missing.
     */
    public Double getCopPrice() {
        // Both checks are needed. A failed call leaves data null, and a data block without "quote"
        // leaves the map null; either case would throw on the next line.
        if (data == null || data.getQuote() == null) {
            return null;
        }
        // The map lookup is exact and case-sensitive, so a quote keyed "cop" is missed and gives
        // null. For {"COP": {"price": 850.5}} the result is 850.5, returned as sent and not
        // divided by amount.
        Quote quote = data.getQuote().get("COP");
        return quote == null ? null : quote.getPrice();
    }

    /**
     * Outcome of the call. errorCode is 0 on success.
     */
    public static class ApiStatus {

        @SerializedName("timestamp")
        @Expose
        private String timestamp;
        /**
         * Boxed, so an answer without error_code gives null rather than 0, and comparing it to 0
         * by unboxing would throw.
         */
        @SerializedName("error_code")
        @Expose
        private Integer errorCode;
        @SerializedName("error_message")
        @Expose
        private String errorMessage;

        public String getTimestamp() {
            return timestamp;
        }

        public Integer getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * The converted amount.
     */
    public static class Conversion {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("symbol")
        @Expose
        private String symbol;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * The number of tokens the quoted prices cover; getCopPrice does not scale by it.
         */
        @SerializedName("amount")
        @Expose
        private Double amount;
        /**
         * Kept as the raw string the service sends; nothing here parses it.
         */
        @SerializedName("last_updated")
        @Expose
        private String lastUpdated;
        /**
         * Keyed by currency code, e.g. "COP".
         */
        @SerializedName("quote")
        @Expose
        private Map<String, Quote> quote;

        public Integer getId() {
            return id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }

        public Double getAmount() {
            return amount;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public Map<String, Quote> getQuote() {
            return quote;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setQuote(Map<String, Quote> quote) {
            this.quote = quote;
        }
    }

    /**
     * The price in one currency.
     */
    public static class Quote {

        /**
         * Boxed and left null when the entry has no price, and getCopPrice passes that null
         * straight through.
         */
        @SerializedName("price")
        @Expose
        private Double price;
        @SerializedName("last_updated")
        @Expose
        private String lastUpdated;

        public Double getPrice() {
            return price;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }
    }
}
