/*
 * Looks up an enum constant by exact name through a raw cast.
 */
package enums;

class EnumUtils {

    public static Object enumValueOf(Class<? extends Enum<?>> enumClass, String name) {
        return Enum.valueOf((Class) enumClass, name);
    }
}
