package com.elnotia.houssamjneid;

final public class BuildConfig {
  public static final boolean DEBUG = true;
}
