/*
 * Region buckets returned by regionOf and regionFor. OTHER covers any unmatched or null id.
 */
package activityresult

enum class CountryRegion { 
    USA, 
    CANADA, 
    UK, 
    EAA, 
    OTHER 
}
