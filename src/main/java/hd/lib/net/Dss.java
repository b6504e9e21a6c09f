/*
 * Declares an empty public class with no fields or methods.
 */
package hd.lib.net;

public class Dss {
}
