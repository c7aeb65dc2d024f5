package parcel.annotation

/**
 * Marks a model class that is written to and read from a Parcel by hand (its CREATOR and
 * writeToParcel); it carries no behaviour of its own.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ParcelModel
