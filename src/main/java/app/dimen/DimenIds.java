/*
 * Holds one dimension resource identifier as a compile-time integer constant.
 */
package app.dimen;

public final class DimenIds {
    public static final int white_radius = 0x7f070103;
}
