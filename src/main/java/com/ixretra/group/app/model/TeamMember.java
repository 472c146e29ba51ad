/*
 * Gson model of one team membership, where each field maps to the JSON key in its SerializedName
 * and Serializable lets the whole object be passed where Java serialization is used.
 */
package com.ixretra.group.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamMember implements Serializable {

    /**
     * tm_id is the same key ApiInterface.deleteMember sends, as a string, to remove a member.
     */
    @Expose
    @SerializedName("tm_id")
    private int memberId;

    /**
     * Starts as an empty UserDetails, so the getter gives non-null when the JSON has no user key;
     * the setter can still store null, and the row binding handles that.
     */
    @Expose
    @SerializedName("user")
    private UserDetails teamMemberDetail = new UserDetails();

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public UserDetails getTeamMemberDetail() {
        return teamMemberDetail;
    }

    public void setTeamMemberDetail(UserDetails teamMemberDetail) {
        this.teamMemberDetail = teamMemberDetail;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
