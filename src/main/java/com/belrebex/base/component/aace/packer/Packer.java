package com.belrebex.base.component.aace.packer;

/**
 * PackBuffer under the name that the verification code and comment clients use.
 */
public class Packer extends PackBuffer {
}
