/*
 * Carries seven nullable strings produced by a social sign-in as a Parcelable. writeToParcel
 * writes them in this order: status, token, social id, provider, first name, email, birthday. The
 * Parcel constructor reads them in the same order. toString prints every field, including the
 * token, with birthday first.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialAuthorization implements Parcelable {

    /**
     * All fields start null. writeString and readString pass null through, so unset fields come
     * back null after parceling.
     */
    private String mStatusAuth = null;
    private String mToken = null;
    private String mSocialId = null;
    private String mProvider = null;
    private String mFirstName = null;
    private String mEmail = null;
    private String mBirthday = null;

    public SocialAuthorization() {
    }

    /**
     * The order must match writeToParcel exactly, because every field is a String and a swap would
     * go undetected.
     */
    protected SocialAuthorization(Parcel in) {
        mStatusAuth = in.readString();
        mToken = in.readString();
        mSocialId = in.readString();
        mProvider = in.readString();
        mFirstName = in.readString();
        mEmail = in.readString();
        mBirthday = in.readString();
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public void setSocialId(String socialId) {
        mSocialId = socialId;
    }

    public String getStatusAuth() {
        return mStatusAuth;
    }

    public void setStatusAuth(String statusAuth) {
        mStatusAuth = statusAuth;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStatusAuth);
        dest.writeString(mToken);
        dest.writeString(mSocialId);
        dest.writeString(mProvider);
        dest.writeString(mFirstName);
        dest.writeString(mEmail);
        dest.writeString(mBirthday);
    }

    public static final Creator<SocialAuthorization> CREATOR = new Creator<SocialAuthorization>() {
        @Override
        public SocialAuthorization createFromParcel(Parcel source) {
            return new SocialAuthorization(source);
        }

        @Override
        public SocialAuthorization[] newArray(int size) {
            return new SocialAuthorization[size];
        }
    };

    /**
     * The printed field order differs from the Parcel order. It only affects the text and is
     * independent of the parcel format.
     */
    @Override
    public String toString() {
        return "SocialAuthorization{" +
                "mBirthday='" + mBirthday + '\'' +
                ", mStatusAuth='" + mStatusAuth + '\'' +
                ", mToken='" + mToken + '\'' +
                ", mSocialId='" + mSocialId + '\'' +
                ", mProvider='" + mProvider + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mEmail='" + mEmail + '\'' +
                '}';
    }
}
