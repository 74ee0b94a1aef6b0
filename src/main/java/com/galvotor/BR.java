/*
 * Property ids, numbered 0 to 5; InnerBrLookup in DataBinderMapperImpl maps these same numbers
 * back to their names.
 */
package com.galvotor;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int item = 2;

  public static final int theme = 3;

  public static final int themeSettings = 4;

  public static final int viewModel = 5;
}
