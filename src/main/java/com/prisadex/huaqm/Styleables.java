/*
 * Exposes three fixed int arrays as public constants for other code to read.
 */
package com.prisadex.huaqm;

public final class Styleables {
  public static final int[] attrs = {
    16842976, 16843049, 16843685, 2130903288,
    };

  public static final int[] attrsSecond = {
    2130903537, 2130903561,
    };

  public static final int[] attrsThird = {
    2130903527, 2130903531, 2130903545, 2130903546,
    };
}
