// Stand-in for MapKit's search response (MapKit's native library is not served): the type the point-cloud layer takes.
package com.yandex.mapkit.search

/**
 * MapKit's search Response carries the found objects and metadata, but this stub has no members.
 */
class Response
