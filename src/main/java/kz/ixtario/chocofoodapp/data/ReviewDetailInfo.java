/*
 * Holds a restaurant's average rating, its review count and the per-star breakdown, and moves them
 * between components as a Parcel. The outer object nests a Stars object through writeParcelable
 * and readParcelable, so Stars is parcelled with its class name in front. Both types are built
 * empty and filled with setters, and getters expose every value.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A restaurant's rating: the average, the number of reviews and how many gave each star count.
 */
public class ReviewDetailInfo implements Parcelable {
    public static final Parcelable.Creator<ReviewDetailInfo> CREATOR = new Parcelable.Creator<ReviewDetailInfo>() {
        @Override
        public ReviewDetailInfo createFromParcel(Parcel source) {
            return new ReviewDetailInfo(source);
        }

        @Override
        public ReviewDetailInfo[] newArray(int size) {
            return new ReviewDetailInfo[size];
        }
    };

    /**
     * The average is a double, so a value such as 4.5 survives. It is written with writeDouble and
     * read with readDouble at full precision.
     */
    private double rating;
    private int count;
    private Stars stars;

    public ReviewDetailInfo() {
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Stars getStars() {
        return stars;
    }

    public void setStars(Stars stars) {
        this.stars = stars;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable writes the class name of Stars before its fields. A null stars is written as
     * a null name and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.rating);
        dest.writeInt(this.count);
        dest.writeParcelable(this.stars, flags);
    }

    protected ReviewDetailInfo(Parcel in) {
        this.rating = in.readDouble();
        this.count = in.readInt();
        // The class loader lets the Parcel resolve the written class name to Stars. Without a
        // loader that can see the app's classes, unparcelling fails.
        this.stars = in.readParcelable(Stars.class.getClassLoader());
    }

    /**
     * How many reviews gave one to five stars.
     */
    public static class Stars implements Parcelable {
        public static final Parcelable.Creator<Stars> CREATOR = new Parcelable.Creator<Stars>() {
            @Override
            public Stars createFromParcel(Parcel source) {
                return new Stars(source);
            }

            @Override
            public Stars[] newArray(int size) {
                return new Stars[size];
            }
        };

        /**
         * Each field is a count for one star value. For example, five=3 means three reviews gave
         * five stars.
         */
        private int one;
        private int two;
        private int three;
        private int four;
        private int five;

        public Stars() {
        }

        public int getOne() {
            return one;
        }

        public void setOne(int one) {
            this.one = one;
        }

        public int getTwo() {
            return two;
        }

        public void setTwo(int two) {
            this.two = two;
        }

        public int getThree() {
            return three;
        }

        public void setThree(int three) {
            this.three = three;
        }

        public int getFour() {
            return four;
        }

        public void setFour(int four) {
            this.four = four;
        }

        public int getFive() {
            return five;
        }

        public void setFive(int five) {
            this.five = five;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five ints are written from one star up to five. The constructor below reads them in that
         * same order, so swapping two lines here swaps those counts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.one);
            dest.writeInt(this.two);
            dest.writeInt(this.three);
            dest.writeInt(this.four);
            dest.writeInt(this.five);
        }

        protected Stars(Parcel in) {
            this.one = in.readInt();
            this.two = in.readInt();
            this.three = in.readInt();
            this.four = in.readInt();
            this.five = in.readInt();
        }
    }
}
