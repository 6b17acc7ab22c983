/*
 * Carries the user's referral link and the list of users who joined, passing them between
 * components as a Parcel. Both classes are filled through their no-argument constructors and
 * setters, then written by writeToParcel. CREATOR rebuilds them through the protected Parcel
 * constructors, which read in the same order. The outer object writes its list with
 * writeTypedList, which hands each element to ReferralListItem.writeToParcel, so changing the
 * inner layout also changes the outer one.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The user's referral link and the users who joined through it.
 */
public class ReferralItem implements Parcelable {
    public static final Parcelable.Creator<ReferralItem> CREATOR = new Parcelable.Creator<ReferralItem>() {
        @Override
        public ReferralItem createFromParcel(Parcel source) {
            return new ReferralItem(source);
        }

        @Override
        public ReferralItem[] newArray(int size) {
            return new ReferralItem[size];
        }
    };

    private String referralLink;
    private ArrayList<ReferralListItem> referralListItems;

    public ReferralItem() {
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setReferralListItems(ArrayList<ReferralListItem> referralListItems) {
        this.referralListItems = referralListItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList stores the element count and then each item. A null list is written as -1 and
     * comes back from createTypedArrayList as null, while an empty list comes back empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.referralLink);
        dest.writeTypedList(this.referralListItems);
    }

    /**
     * The list is rebuilt from the count written above, with ReferralListItem.CREATOR called once
     * per item, so two joined users give two createFromParcel calls.
     */
    protected ReferralItem(Parcel in) {
        this.referralLink = in.readString();
        this.referralListItems = in.createTypedArrayList(ReferralListItem.CREATOR);
    }

    /**
     * A user who joined through the referral link, and the bonuses it brought.
     */
    public static class ReferralListItem implements Parcelable {
        public static final Parcelable.Creator<ReferralListItem> CREATOR = new Parcelable.Creator<ReferralListItem>() {
            @Override
            public ReferralListItem createFromParcel(Parcel source) {
                return new ReferralListItem(source);
            }

            @Override
            public ReferralListItem[] newArray(int size) {
                return new ReferralListItem[size];
            }
        };

        private String name;
        private String email;
        private String dateJoined;
        private int referralCount;
        private String bonusSum;
        private String bonusReferralSum;

        public ReferralListItem() {
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setDateJoined(String dateJoined) {
            this.dateJoined = dateJoined;
        }

        public void setReferralCount(int referralCount) {
            this.referralCount = referralCount;
        }

        public void setBonusSum(String bonusSum) {
            this.bonusSum = bonusSum;
        }

        public void setBonusReferralSum(String bonusReferralSum) {
            this.bonusReferralSum = bonusReferralSum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is name, email and dateJoined, then the int referralCount, then the two
         * bonus strings. The constructor below must read the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.email);
            dest.writeString(this.dateJoined);
            dest.writeInt(this.referralCount);
            dest.writeString(this.bonusSum);
            dest.writeString(this.bonusReferralSum);
        }

        protected ReferralListItem(Parcel in) {
            this.name = in.readString();
            this.email = in.readString();
            this.dateJoined = in.readString();
            this.referralCount = in.readInt();
            this.bonusSum = in.readString();
            this.bonusReferralSum = in.readString();
        }
    }
}
