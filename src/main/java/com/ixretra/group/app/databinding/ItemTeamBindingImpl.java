/*
 * Concrete binding for item_team that fills the row's text views from a Team. setTeam stores the
 * team, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the lock. The team texts (name, owner name,
 * owner's updatedAt and member count) are written when either bit is set. The two label texts are
 * written only when bit 0x2 is set, since they do not depend on the team.
 */
package com.ixretra.group.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretra.group.app.R;

public class ItemTeamBindingImpl extends ItemTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id. The other seven bound views, in slots 0 to 6, are located
        // by the tags the layout gives them.
        sViewsWithIds.put(R.id.ivThumbnail, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.btn_team, 9);
    }

    public ItemTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by index, e.g. btnTeam is slot 9 and tvTeamName is slot 1. A
        // mismatch here would put text in the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to find these views. tvStatus, ivThumbnail and btnTeam were found
        // by id and are left as they are.
        this.parent.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvMembersCount.setTag(null);
        this.tvMembersLabel.setTag(null);
        this.tvOwnerLabel.setTag(null);
        this.tvOwnerName.setTag(null);
        this.tvTeamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit that also rewrites the static labels. During
                // construction this replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted and routed to setTeam. Other ids report false.
        if (2 == variableId) {
            setTeam((com.ixretra.group.app.model.Team) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable com.ixretra.group.app.model.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a setTeam right after construction still lets the
            // labels be written.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock: a setTeam during this pass sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfTeamTeamMembersListSize = null;
        java.lang.String teamOwnerUpdatedAt = null;
        com.ixretra.group.app.model.UserDetails teamTeamOwner = null;
        java.util.List<com.ixretra.group.app.model.TeamMember> teamTeamMembersList = null;
        com.ixretra.group.app.model.Team Team = mTeam;
        java.lang.String teamOwnerName = null;
        java.lang.String teamName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null checks at each level mean a missing team, owner or member list leaves its
                // texts null instead of throwing.
                if (Team != null) {
                    // read Team.name
                    teamName = Team.getName();
                    // read Team.teamOwner
                    teamTeamOwner = Team.getTeamOwner();
                    // read Team.teamMembersList
                    teamTeamMembersList = Team.getTeamMembersList();
                }


                if (teamTeamOwner != null) {
                    // read Team.teamOwner.name
                    teamOwnerName = teamTeamOwner.getName();
                    // read Team.teamOwner.updatedAt
                    teamOwnerUpdatedAt = teamTeamOwner.getUpdatedAt();
                }


                // read String.valueOf(Team.teamMembersList.size())
                javaLangStringValueOfTeamTeamMembersListSize = java.lang.String.valueOf((teamTeamMembersList != null) ? teamTeamMembersList.size() : 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, teamOwnerUpdatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMembersCount, javaLangStringValueOfTeamTeamMembersListSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerName, teamOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, teamName);
        }
        // Runs only when bit 0x2 is set. After setTeam alone the flags are 0x1, and 0x1 & 0x2 = 0,
        // so the labels are skipped. Each label is its string resource with a colon appended.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMembersLabel, this.tvMembersLabel.getResources().getString(R.string.members) + ":");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerLabel, this.tvOwnerLabel.getResources().getString(R.string.owner) + ":");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
