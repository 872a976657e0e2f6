package com.belrebex.base.component.aace.packer;

/**
 * PackBuffer under the name that the phone contacts and red envelope clients use.
 */
public class PackData extends PackBuffer {
}
