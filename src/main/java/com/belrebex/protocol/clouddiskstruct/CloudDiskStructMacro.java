/*
 * Holds one shared int constant, RECYCLE_DIR, which has a negative value.
 */
package com.belrebex.protocol.clouddiskstruct;

public class CloudDiskStructMacro {
  public static final int RECYCLE_DIR = -999;
}
