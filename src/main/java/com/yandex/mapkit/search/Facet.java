/*
 * Plain value type for one facet of a rating: class and name strings, a ratings count and an
 * optional score, all kept in Java fields with no native object behind them.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Facet implements Serializable {
    /**
     * facetClass and name must be non-null, while score may be null; ratings is a primitive and
     * defaults to nothing special.
     */
    public Facet(String facetClass, String name, int ratings, Float score) {
        if (facetClass == null) {
            throw new IllegalArgumentException("Required field \"facetClass\" cannot be null");
        }
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        this.facetClass = facetClass;
        this.name = name;
        this.ratings = ratings;
        this.score = score;
    }

    public Facet() {
    }

    public String getFacetClass() {
        return facetClass;
    }

    public String getName() {
        return name;
    }

    public int getRatings() {
        return ratings;
    }

    public Float getScore() {
        return score;
    }

    /**
     * Fields are archived in a fixed order that reading must match. The required strings pass
     * false and the nullable score passes true.
     */
    public void serialize(Archive archive) {
        facetClass = archive.add(facetClass, false);
        name = archive.add(name, false);
        ratings = archive.add(ratings);
        score = archive.add(score, true);
    }

    private String facetClass;

    private String name;

    private int ratings;

    private Float score;
}
