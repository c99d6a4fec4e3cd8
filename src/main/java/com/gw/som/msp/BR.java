package com.gw.som.msp;

/**
 * Bindable property ids, used by the BindingImpl classes in setVariable, notifyPropertyChanged and
 * their onChange checks; DataBinderMapperImpl.InnerBrLookup names the same values.
 */
public class BR {
  public static final int _all = 0;

  public static final int coldCase = 1;

  public static final int image = 2;

  public static final int address = 3;

  public static final int tipInfo = 4;

  public static final int upload = 5;

  public static final int uploadViewModel = 6;

  public static final int form = 7;

  public static final int tipViewModel = 8;

  public static final int attachment = 9;

  public static final int searchViewModel = 10;

  public static final int offender = 11;

  public static final int page = 12;

  public static final int option = 13;

  public static final int status = 14;

  public static final int info = 15;
}
