/*
 * Assigns integer ids 0 and 1 to the names _all and channelName.
 */
package me.blue.paliptvelite;

public class BR {
  public static final int _all = 0;

  public static final int channelName = 1;
}
