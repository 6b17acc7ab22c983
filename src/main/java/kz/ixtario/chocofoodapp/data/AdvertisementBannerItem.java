/*
 * Holds one advertisement banner as plain fields filled through setters, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * outer fields go out and come back in one fixed order, and the nested Action is written after
 * them as its own Parcelable, with its four strings in their own fixed order. Either list of
 * fields can be changed only together with its partner, because a Parcel carries values without
 * names.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A promotional banner from the server; its text holds the JSON action that a tap runs.
 */
public class AdvertisementBannerItem implements Parcelable {
    /**
     * Android finds this field by its exact name when it rebuilds a banner from a Parcel.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns a typed
     * array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<AdvertisementBannerItem> CREATOR = new Parcelable.Creator<AdvertisementBannerItem>() {
        @Override
        public AdvertisementBannerItem createFromParcel(Parcel source) {
            return new AdvertisementBannerItem(source);
        }

        @Override
        public AdvertisementBannerItem[] newArray(int size) {
            return new AdvertisementBannerItem[size];
        }
    };

    private int id;
    private String banner;
    private String title;
    private String text;
    private int bannerType;
    private Action action;

    public AdvertisementBannerItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is int, three strings, int, then the action, and the constructor below
        // reads it back in exactly this order. If one side is changed alone, every later value
        // shifts into the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.banner);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.bannerType);
        // A null action is allowed: writeParcelable then writes a null marker, and readParcelable
        // returns null for it.
        dest.writeParcelable(this.action, flags);
    }

    protected AdvertisementBannerItem(Parcel in) {
        this.id = in.readInt();
        this.banner = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.bannerType = in.readInt();
        // writeParcelable stored Action's class name before its fields, so a class loader that can
        // see Action is passed to resolve that name back into the class.
        this.action = in.readParcelable(Action.class.getClassLoader());
    }

    /**
     * What a tap on the banner does: its type, and the section, URL or restaurant it leads to.
     */
    public static class Action implements Parcelable {
        public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel source) {
                return new Action(source);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };

        private String actionType;
        private String sectionName;
        private String url;
        private String restaurantSlug;

        public Action() {
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRestaurantSlug() {
            return restaurantSlug;
        }

        public void setRestaurantSlug(String restaurantSlug) {
            this.restaurantSlug = restaurantSlug;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four strings, any of them possibly null, written in the order the Action constructor
            // below reads them.
            dest.writeString(this.actionType);
            dest.writeString(this.sectionName);
            dest.writeString(this.url);
            dest.writeString(this.restaurantSlug);
        }

        protected Action(Parcel in) {
            this.actionType = in.readString();
            this.sectionName = in.readString();
            this.url = in.readString();
            this.restaurantSlug = in.readString();
        }
    }
}
