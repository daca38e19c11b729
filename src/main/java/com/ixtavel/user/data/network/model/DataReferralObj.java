/*
 * Gson fills one referral record from JSON, binding snake_case keys and a few capitalised
 * nested-object keys to fields that callers read and write through plain accessors. Nested records
 * arrive as a Promocode, two DataUserObj instances and a list of ReferralUserRequestPivot objects,
 * all built by Gson from the same payload. No method checks, derives or links any value. A key
 * missing from the JSON leaves its field at the Java default.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataReferralObj {

    /**
     * Timestamps stay as raw strings, and callers do any parsing.
     */
    @SerializedName("completed_at")
    @Expose
    private String completedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    /**
     * These are primitive booleans, unlike the boxed fields below, so a missing key can't be seen:
     * an absent key or a JSON null both leave false. False therefore can't be told apart from no
     * data.
     */
    @SerializedName("has_referee_bonus")
    @Expose
    private boolean hasRefereeBonus;
    @SerializedName("has_referrer_bonus")
    @Expose
    private boolean hasReferrerBonus;
    /**
     * Only Gson writes this field, reflectively, because the class has no setter for it. An
     * instance built by hand can't be given an id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * This key starts with a capital letter, unlike the snake_case keys around it, and must match
     * the payload's casing exactly to bind.
     */
    @SerializedName("Promocode")
    @Expose
    private Promocode promocode;
    @SerializedName("promocode_id")
    @Expose
    private String promocodeId;
    @SerializedName("referee_bonus_type")
    @Expose
    private String refereeBonusType;
    @SerializedName("referee_id")
    @Expose
    private Integer refereeId;
    /**
     * RefereeProvider and RefereeUser share the DataUserObj type, and each is null when the
     * payload omits its key.
     */
    @SerializedName("RefereeProvider")
    @Expose
    private DataUserObj refereeProvider;
    @SerializedName("referee_rides_required")
    @Expose
    private Integer refereeRidesRequired;
    @SerializedName("referee_type")
    @Expose
    private String refereeType;
    @SerializedName("RefereeUser")
    @Expose
    private DataUserObj refereeUser;
    @SerializedName("referral_rule_id")
    @Expose
    private Integer referralRuleId;
    /**
     * The JSON key is plural while the field name is singular. The field can be renamed without
     * effect on parsing, but the annotation string must keep the plural key.
     */
    @SerializedName("ReferralUserRequestPivots")
    @Expose
    private List<ReferralUserRequestPivot> referralUserRequestPivot;
    /**
     * This is a boxed Integer, so a missing key gives null, and int n = getReferrerBonusAmount()
     * then throws NullPointerException. A JSON value of 10.5 makes the whole parse fail, while
     * 10.0 is accepted as 10.
     */
    @SerializedName("referrer_bonus_amount")
    @Expose
    private Integer referrerBonusAmount;
    @SerializedName("referrer_bonus_type")
    @Expose
    private String referrerBonusType;
    @SerializedName("referrer_id")
    @Expose
    private Integer referrerId;
    @SerializedName("referrer_rides_required")
    @Expose
    private Integer referrerRidesRequired;
    @SerializedName("referrer_type")
    @Expose
    private String referrerType;
    /**
     * Status is a free string; nothing here limits it to known values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("terms_and_conditions")
    @Expose
    private String termsAndConditions;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * The isHas names follow the field names. Gson binds by field, not by accessor, so renaming
     * these methods doesn't affect parsing.
     */
    public boolean isHasRefereeBonus() {
        return hasRefereeBonus;
    }

    public void setHasRefereeBonus(boolean hasRefereeBonus) {
        this.hasRefereeBonus = hasRefereeBonus;
    }

    public boolean isHasReferrerBonus() {
        return hasReferrerBonus;
    }

    public void setHasReferrerBonus(boolean hasReferrerBonus) {
        this.hasReferrerBonus = hasReferrerBonus;
    }

    public Integer getId() {
        return id;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Promocode getPromocode() {
        return promocode;
    }

    public void setPromocode(Promocode promocode) {
        this.promocode = promocode;
    }

    public String getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(String promocodeId) {
        this.promocodeId = promocodeId;
    }

    public String getRefereeBonusType() {
        return refereeBonusType;
    }

    public void setRefereeBonusType(String refereeBonusType) {
        this.refereeBonusType = refereeBonusType;
    }

    public Integer getRefereeId() {
        return refereeId;
    }

    public void setRefereeId(Integer refereeId) {
        this.refereeId = refereeId;
    }

    public DataUserObj getRefereeProvider() {
        return refereeProvider;
    }

    public void setRefereeProvider(DataUserObj refereeProvider) {
        this.refereeProvider = refereeProvider;
    }

    public Integer getRefereeRidesRequired() {
        return refereeRidesRequired;
    }

    public void setRefereeRidesRequired(Integer refereeRidesRequired) {
        this.refereeRidesRequired = refereeRidesRequired;
    }

    public String getRefereeType() {
        return refereeType;
    }

    public void setRefereeType(String refereeType) {
        this.refereeType = refereeType;
    }

    public DataUserObj getRefereeUser() {
        return refereeUser;
    }

    public void setRefereeUser(DataUserObj refereeUser) {
        this.refereeUser = refereeUser;
    }

    public Integer getReferralRuleId() {
        return referralRuleId;
    }

    public void setReferralRuleId(Integer referralRuleId) {
        this.referralRuleId = referralRuleId;
    }

    /**
     * Returns the list object itself, not a copy, so changes made through it show up in this
     * record.
     */
    public List<ReferralUserRequestPivot> getReferralUserRequestPivot() {
        return referralUserRequestPivot;
    }

    public void setReferralUserRequestPivot(List<ReferralUserRequestPivot> referralUserRequestPivot) {
        this.referralUserRequestPivot = referralUserRequestPivot;
    }

    public Integer getReferrerBonusAmount() {
        return referrerBonusAmount;
    }

    public void setReferrerBonusAmount(Integer referrerBonusAmount) {
        this.referrerBonusAmount = referrerBonusAmount;
    }

    public String getReferrerBonusType() {
        return referrerBonusType;
    }

    public void setReferrerBonusType(String referrerBonusType) {
        this.referrerBonusType = referrerBonusType;
    }

    public Integer getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(Integer referrerId) {
        this.referrerId = referrerId;
    }

    public Integer getReferrerRidesRequired() {
        return referrerRidesRequired;
    }

    public void setReferrerRidesRequired(Integer referrerRidesRequired) {
        this.referrerRidesRequired = referrerRidesRequired;
    }

    public String getReferrerType() {
        return referrerType;
    }

    public void setReferrerType(String referrerType) {
        this.referrerType = referrerType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
