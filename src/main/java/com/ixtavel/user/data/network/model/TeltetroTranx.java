/*
 * Mirrors one log entry from the events or logs arrays, parsed by Gson. It records where the entry
 * sits (block hash and number, transaction hash and index, log index) plus the emitting address, a
 * data string and a list of topic strings. No field is derived or checked, and the getters return
 * the stored objects directly.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One entry of the events or logs lists in TeltetroData.
 */
public class TeltetroTranx {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("blockHash")
    @Expose
    private String blockHash;
    /**
     * A Long, like TeltetroData's blockNumber, so the two can be compared without narrowing.
     */
    @SerializedName("blockNumber")
    @Expose
    private Long blockNumber;
    @SerializedName("logIndex")
    @Expose
    private Integer logIndex;
    @SerializedName("transactionHash")
    @Expose
    private String transactionHash;
    @SerializedName("transactionIndex")
    @Expose
    private Integer transactionIndex;
    /**
     * data and each topic stay as the strings received; nothing here decodes them.
     */
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * The explicit null initializer means an entry whose JSON has no topics key gives null, not an
     * empty list.
     */
    @SerializedName("topics")
    @Expose
    private ArrayList<String> topics = null;

    public String getAddress() {
        return address;
    }

    public String getBlockHash() {
        return blockHash;
    }

    public Long getBlockNumber() {
        return blockNumber;
    }

    public Integer getLogIndex() {
        return logIndex;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public Integer getTransactionIndex() {
        return transactionIndex;
    }

    public String getData() {
        return data;
    }

    public ArrayList<String> getTopics() {
        return topics;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    public void setBlockNumber(Long blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setLogIndex(Integer logIndex) {
        this.logIndex = logIndex;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public void setTransactionIndex(Integer transactionIndex) {
        this.transactionIndex = transactionIndex;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTopics(ArrayList<String> topics) {
        this.topics = topics;
    }
}
