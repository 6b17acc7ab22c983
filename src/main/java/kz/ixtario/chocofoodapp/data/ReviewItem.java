/*
 * Holds one page of a restaurant's reviews: a total count, links to the next and previous pages,
 * and the reviews on this page, each with its replies. There are three nested levels: the page,
 * each review in Results, and each reply in ReviewreplySet. Each level parcels its children with
 * writeTypedList and rebuilds them with createTypedArrayList and the child's CREATOR. A review
 * carries its replies inline in the Parcel, so changing the layout of an inner class changes the
 * bytes of every outer one.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One page of a restaurant's reviews.
 */
public class ReviewItem implements Parcelable {
    public static final Parcelable.Creator<ReviewItem> CREATOR = new Parcelable.Creator<ReviewItem>() {
        @Override
        public ReviewItem createFromParcel(Parcel source) {
            return new ReviewItem(source);
        }

        @Override
        public ReviewItem[] newArray(int size) {
            return new ReviewItem[size];
        }
    };

    private int count;
    /**
     * The link to the following page, read through getNext. The previous link and the count have
     * setters only.
     */
    private String next;
    private String previous;
    /**
     * The reviews on this page. getResults hands out this same list object, so changes made
     * through it show up here.
     */
    private ArrayList<Results> results;

    public ReviewItem() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public ArrayList<Results> getResults() {
        return results;
    }

    public void setResults(ArrayList<Results> results) {
        this.results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is count as an int, next and previous as strings, then the typed list of reviews.
     * Null links and a null list come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.next);
        dest.writeString(this.previous);
        dest.writeTypedList(this.results);
    }

    protected ReviewItem(Parcel in) {
        this.count = in.readInt();
        this.next = in.readString();
        this.previous = in.readString();
        // Reads the list count, then calls Results.CREATOR for each review, which in turn reads
        // that review's replies. For example, a page of 2 reviews with 1 reply each yields 2
        // Results objects and 2 ReviewreplySet objects.
        this.results = in.createTypedArrayList(Results.CREATOR);
    }

    /**
     * A review with the restaurant's replies.
     */
    public static class Results implements Parcelable {
        public static final Parcelable.Creator<Results> CREATOR = new Parcelable.Creator<Results>() {
            @Override
            public Results createFromParcel(Parcel source) {
                return new Results(source);
            }

            @Override
            public Results[] newArray(int size) {
                return new Results[size];
            }
        };

        private String user;
        private String datetime_created;
        private int rating;
        private String text;
        /**
         * The replies to this review. The getter and the setter pass the same list object, with no
         * copy.
         */
        private ArrayList<ReviewreplySet> reviewreply_set;

        public Results() {
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getDatetime_created() {
            return datetime_created;
        }

        public void setDatetime_created(String datetime_created) {
            this.datetime_created = datetime_created;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public ArrayList<ReviewreplySet> getReviewreply_set() {
            return reviewreply_set;
        }

        public void setReviewreply_set(ArrayList<ReviewreplySet> reviewreply_set) {
            this.reviewreply_set = reviewreply_set;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A review's own fields come first (user, creation time, the int rating, text), and its
         * replies follow as a typed list. The constructor below must therefore read the list last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user);
            dest.writeString(this.datetime_created);
            dest.writeInt(this.rating);
            dest.writeString(this.text);
            dest.writeTypedList(this.reviewreply_set);
        }

        protected Results(Parcel in) {
            this.user = in.readString();
            this.datetime_created = in.readString();
            this.rating = in.readInt();
            this.text = in.readString();
            // Uses ReviewreplySet.CREATOR to build each reply. An empty reply list comes back
            // empty and a null one comes back as null.
            this.reviewreply_set = in.createTypedArrayList(ReviewreplySet.CREATOR);
        }

        /**
         * A reply to a review.
         */
        public static class ReviewreplySet implements Parcelable {
            public static final Parcelable.Creator<ReviewreplySet> CREATOR = new Parcelable.Creator<ReviewreplySet>() {
                @Override
                public ReviewreplySet createFromParcel(Parcel source) {
                    return new ReviewreplySet(source);
                }

                @Override
                public ReviewreplySet[] newArray(int size) {
                    return new ReviewreplySet[size];
                }
            };

            private String respondent;
            private String datetime_created;
            private String text;

            public ReviewreplySet() {
            }

            public String getRespondent() {
                return respondent;
            }

            public void setRespondent(String respondent) {
                this.respondent = respondent;
            }

            public String getDatetime_created() {
                return datetime_created;
            }

            public void setDatetime_created(String datetime_created) {
                this.datetime_created = datetime_created;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes three strings in the order respondent, creation time, text, and the
             * constructor reads the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.respondent);
                dest.writeString(this.datetime_created);
                dest.writeString(this.text);
            }

            protected ReviewreplySet(Parcel in) {
                this.respondent = in.readString();
                this.datetime_created = in.readString();
                this.text = in.readString();
            }
        }
    }
}
