/*
 * Receives one nested JSON reply through Gson. It combines transaction fields (block hash and
 * number, sender, receiver, gas maps and lists of log entries) with a membership flag and a
 * TeltetroStats block. The events and logs lists share the TeltetroTranx element type and stats
 * nests another model, so a single parse fills the whole tree. Every field is boxed or an object,
 * so each is null when its key is absent, and the getters hand back the stored objects without
 * copies or checks.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class TeltetroData {

    @SerializedName("blockHash")
    @Expose
    private String blockHash;
    /**
     * blockNumber is a Long, so values beyond the int range still fit; TeltetroTranx also uses a
     * Long for this key.
     */
    @SerializedName("blockNumber")
    @Expose
    private Long blockNumber;
    /**
     * The three gas fields are maps rather than numbers. Each must arrive as a JSON object, and
     * Gson turns its values into strings, so any numeric reading is left to the caller.
     */
    @SerializedName("cumulativeGasUsed")
    @Expose
    private HashMap<String, String> cumulativeGasUsed;
    @SerializedName("effectiveGasPrice")
    @Expose
    private HashMap<String, String> effectiveGasPrice;
    @SerializedName("byzantium")
    @Expose
    private Boolean byzantium;
    /**
     * The null initializer matches the default, so an absent events key leaves this null rather
     * than empty; check for null before iterating.
     */
    @SerializedName("events")
    @Expose
    private ArrayList<TeltetroTranx> events = null;
    @SerializedName("confirmations")
    @Expose
    private Integer confirmations;
    /**
     * contractAddress is untyped: it holds null for a JSON null or a String for a JSON string, and
     * it needs a type check before use.
     */
    @SerializedName("contractAddress")
    @Expose
    private Object contractAddress;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("gasUsed")
    @Expose
    private HashMap<String, String> gasUsed;
    /**
     * logsBloom and the hash strings are kept exactly as received, with no decoding.
     */
    @SerializedName("logsBloom")
    @Expose
    private String logsBloom;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("transactionHash")
    @Expose
    private String transactionHash;
    @SerializedName("transactionIndex")
    @Expose
    private Integer transactionIndex;
    @SerializedName("type")
    @Expose
    private Integer type;
    /**
     * Uses TeltetroTranx, the same element type as events.
     */
    @SerializedName("logs")
    @Expose
    private ArrayList<TeltetroTranx> logs;


    /**
     * dataToCop is a Long read from its own key and is not derived from any other field here.
     */
    @SerializedName("dataToCop")
    @Expose
    private Long dataToCop;

    /**
     * Integer here, while TeltetroStats.status is a String. The same key name carries different
     * types in the two models.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * The JSON key isMember maps to the field member and to getMember and setMember. Because it is
     * a Boolean, code like if (data.getMember()) throws NullPointerException when the key was
     * absent.
     */
    @SerializedName("isMember")
    @Expose
    private Boolean member;

    /**
     * This nested object is parsed into TeltetroStats in the same pass and is null when the reply
     * has no stats key.
     */
    @SerializedName("stats")
    @Expose
    private TeltetroStats stats;

    public TeltetroStats getStats() {
        return stats;
    }

    public void setStats(TeltetroStats stats) {
        this.stats = stats;
    }

    public Boolean getMember() {
        return member;
    }

    public void setMember(Boolean member) {
        this.member = member;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBlockHash() {
        return blockHash;
    }

    public Long getBlockNumber() {
        return blockNumber;
    }

    public HashMap<String, String> getCumulativeGasUsed() {
        return cumulativeGasUsed;
    }

    public HashMap<String, String> getEffectiveGasPrice() {
        return effectiveGasPrice;
    }

    public Boolean getByzantium() {
        return byzantium;
    }

    public ArrayList<TeltetroTranx> getEvents() {
        return events;
    }

    public Integer getConfirmations() {
        return confirmations;
    }

    public Object getContractAddress() {
        return contractAddress;
    }

    public String getFrom() {
        return from;
    }

    public HashMap<String, String> getGasUsed() {
        return gasUsed;
    }

    public String getLogsBloom() {
        return logsBloom;
    }

    public String getTo() {
        return to;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public Integer getTransactionIndex() {
        return transactionIndex;
    }

    public Integer getType() {
        return type;
    }

    public ArrayList<TeltetroTranx> getLogs() {
        return logs;
    }

    public Long getDataToCop() {
        return dataToCop;
    }

    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    public void setBlockNumber(Long blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setCumulativeGasUsed(HashMap<String, String> cumulativeGasUsed) {
        this.cumulativeGasUsed = cumulativeGasUsed;
    }

    public void setEffectiveGasPrice(HashMap<String, String> effectiveGasPrice) {
        this.effectiveGasPrice = effectiveGasPrice;
    }

    public void setByzantium(Boolean byzantium) {
        this.byzantium = byzantium;
    }

    public void setEvents(ArrayList<TeltetroTranx> events) {
        this.events = events;
    }

    public void setConfirmations(Integer confirmations) {
        this.confirmations = confirmations;
    }

    public void setContractAddress(Object contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGasUsed(HashMap<String, String> gasUsed) {
        this.gasUsed = gasUsed;
    }

    public void setLogsBloom(String logsBloom) {
        this.logsBloom = logsBloom;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public void setTransactionIndex(Integer transactionIndex) {
        this.transactionIndex = transactionIndex;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setLogs(ArrayList<TeltetroTranx> logs) {
        this.logs = logs;
    }

    public void setDataToCop(Long dataToCop) {
        this.dataToCop = dataToCop;
    }
}
